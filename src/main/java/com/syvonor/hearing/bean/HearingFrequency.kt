package com.syvonor.hearing.bean

enum class HearingFrequency(val hz: Int) {
    HZ_125(125),
    HZ_250(250),
    HZ_500(500),
    HZ_750(750),
    HZ_1000(1000),
    HZ_1500(1500),
    HZ_2000(2000),
    HZ_3000(3000),
    HZ_4000(4000),
    HZ_6000(6000),
    HZ_8000(8000);

    companion object {
        /**
         * Returns null for any hz that is not one of the eleven listed values.
         */
        fun fromHz(hz: Int): HearingFrequency? = entries.find { it.hz == hz }
    }
}
