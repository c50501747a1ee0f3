/*
 * Onboarding page text plus an image held as an Int.
 */
package com.callanix.sandtimer.data.model

data class OnBoardingItem(val title: String, val description: String, val image: Int)
