/*
 * Carries the user's coin and cash balances, VIP flag, energy, rank, xp and profile details; every
 * field is nullable and defaults to null.
 */
package com.syvonor.hearing.response

data class GetTaskUserInfoResponse(
    val listeningCoinBalance: Int? = null,
    val cashBalance: Double? = null,
    val accountId: Int? = null,
    val isVip: Boolean? = null,
    val energy: Int? = null,
    val rankLevel: Int? = null,
    val xp: Int? = null,
    val username: String? = null,
    val avatar: String? = null,
    val levelChange: Int? = null,
    val ranked: Boolean? = null
)
