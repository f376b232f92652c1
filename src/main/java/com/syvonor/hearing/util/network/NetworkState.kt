/*
 * Three connectivity states, each a singleton compared by identity.
 */
package com.syvonor.hearing.util.network

sealed class NetworkState {
    object AVAILABLE : NetworkState()
    object UNAVAILABLE : NetworkState()
    object POOR : NetworkState() // 网络质量差的情况
}
