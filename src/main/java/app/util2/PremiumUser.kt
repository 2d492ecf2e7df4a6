package app.util2

import util.PremiumPreferences

/** Whether the user holds a purchase the store confirmed (see PremiumPreferences). */
suspend fun isPremiumUser(): Boolean = PremiumPreferences.isPremium()
