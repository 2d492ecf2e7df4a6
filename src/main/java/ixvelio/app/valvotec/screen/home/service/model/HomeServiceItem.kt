/*
 * Groups a list of use-case items under an id and title, with an optional badge that defaults to
 * empty.
 */
package ixvelio.app.valvotec.screen.home.service.model

import androidx.annotation.Keep

@Keep
data class HomeServiceItem(
    val id: String,
    val title: String,
    val items: List<HomeServiceUseCaseItem>,
    val badge: String = "",
)
