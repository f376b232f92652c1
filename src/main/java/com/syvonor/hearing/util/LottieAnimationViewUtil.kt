package com.syvonor.hearing.util
