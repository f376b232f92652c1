/*
 * A single shared instance holds one project name and image.
 */
package com.syvonor.hearing.response

import java.io.Serializable

/**
 * Writes to these vars are seen everywhere this object is read.
 */
object StoreCertificationProject : Serializable {
    var projectName: String? = null
    var projectImage: String? = null
}
