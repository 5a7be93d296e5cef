package state

/** Whether the user changed the theme, and whether that user had the app before themes were offered. */
data class ThemesChangeState(
    val themesChangedByOldUser: Boolean,
    val themesChangedByUser: Boolean,
)
