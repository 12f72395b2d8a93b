package com.dorronor.shbbiz.utils

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 *提供按钮配置的data类
 */
data class ButtonConfig(val key: String,
                         @DrawableRes val backGround: Int,
                          @StringRes val text:Int,
                          @ColorRes val textColor: Int)
