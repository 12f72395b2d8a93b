package com.dorronor.shbbiz.model

/**
 * A loaded page together with the page number it answers.
 */
data class PageData<T>(val page: Int, val data: T)
