/*
 * Fetches the full audio file list from the device API, with no arguments, and relays the
 * AudioResponse to the attached view. netExecute runs the call and invokes the anonymous
 * callback's hooks. Begin, finish and failure go to the BaseCallback methods with a null tag, and
 * success goes to onGetAllAudioFilesSuccess. Every relay is skipped when instance is null.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.AudioResponse

class GetAllAudioFilesPresenter : BasePresenter<GetAllAudioFilesPresenter.Callback>() {

    interface Callback : BaseCallback {
        /**
         * Gets the AudioResponse exactly as the API call yields it, with no unwrapping by this
         * presenter.
         */
        fun onGetAllAudioFilesSuccess(data:AudioResponse)
    }

    fun getAllAudioFiles() {
        netExecute
                .execute(
                        apiDeviceService().getAllAudioFiles(),
                        object : NetExecute.Callback<AudioResponse> {
                            override fun onStart() {
                                instance?.onRequestBegin(this, null)
                            }

                            override fun onFinish() {
                                instance?.onRequestFinish(this, null)
                            }

                            override fun onError(e: String) {
                                instance?.onFail(this, e, null)
                            }

                            override fun onSuccess(data: AudioResponse) {
                            instance?.onGetAllAudioFilesSuccess(data)


                            }

                        }
                )
    }

}
