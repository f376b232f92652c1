/*
 * Handles a picked certificate level by showing it in the form field and storing it on the pending
 * request; the second argument is never read.
 */
package com.syvonor.hearing.ui.business.fit_technician

class CertificateLevelSelected(private val activity: AddFitTechnicianActivity) : Function2<String, String?, Unit> {
    override fun invoke(selectValue: String, ignored: String?) {
        activity.binding.edCertificateLevel.setText(selectValue)
        activity.currentTechnicianRequest.certificateLevel = selectValue
    }

}
