/*
 * Loads the full audio file list through a presenter and publishes successful responses as
 * LiveData. getAllAudioFiles lazily creates and binds the presenter, which reports back through
 * onGetAllAudioFilesSuccess, and onCleared unbinds it when the ViewModel goes away.
 */
package com.syvonor.hearing.viewmodel

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.ToastUtils
import com.syvonor.hearing.base.BaseViewModel
import com.syvonor.hearing.presenter.GetAllAudioFilesPresenter
import com.syvonor.hearing.response.AudioResponse
import com.syvonor.hearing.util.HttpStatus

class ProfessionalTestStart2ViewModel : BaseViewModel(),
    GetAllAudioFilesPresenter.Callback {
    private var mGetAllAudioFilesPresenter: GetAllAudioFilesPresenter?=null
    val aAudioData = MutableLiveData<AudioResponse>()

    fun getAllAudioFiles(){
         if (null==mGetAllAudioFilesPresenter){
             mGetAllAudioFilesPresenter= GetAllAudioFilesPresenter()
             mGetAllAudioFilesPresenter!!.bindView(this)
         }
        mGetAllAudioFilesPresenter!!.getAllAudioFiles()

    }

    /**
     * Either of the two HttpStatus codes counts as success; any other code only shows its message,
     * so aAudioData keeps its last value.
     */
    override fun onGetAllAudioFilesSuccess(data: AudioResponse) {
        if (data.code==HttpStatus.HTTP_STATUS_OK.getCode()||data.code==HttpStatus.HTTP_STATUS_200.getCode()){
            aAudioData.postValue(data)
        }else{
            ToastUtils.showShort(data.msg)
        }
    }

    override fun onCleared() {
        mGetAllAudioFilesPresenter?.unBindView()
        super.onCleared()
    }
}
