package com.jalvanex.enterprises.myupmc.ui.preview

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.Wallpapers

/** One preview in light mode. */
@Preview(name = "Light", showBackground = true)
annotation class LightModePreview

/** The same preview in light and in dark mode. */
@Preview(name = "Light", showBackground = true)
@Preview(name = "Dark", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class LightDarkModePreviews

/** One preview per example wallpaper, for the dynamic colours. */
@Preview(name = "Red wallpaper", wallpaper = Wallpapers.RED_DOMINATED_EXAMPLE)
@Preview(name = "Green wallpaper", wallpaper = Wallpapers.GREEN_DOMINATED_EXAMPLE)
@Preview(name = "Blue wallpaper", wallpaper = Wallpapers.BLUE_DOMINATED_EXAMPLE)
@Preview(name = "Yellow wallpaper", wallpaper = Wallpapers.YELLOW_DOMINATED_EXAMPLE)
annotation class AllWallpaperPreviews
