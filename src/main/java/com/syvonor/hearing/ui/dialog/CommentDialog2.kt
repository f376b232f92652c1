package com.syvonor.hearing.ui.dialog
