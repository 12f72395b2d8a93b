/*
 * A plain PagerAdapter creates a fresh ImageView for each page and loads its URL with
 * Utils.setImg. The view is removed again when the ViewPager destroys the page. The title is kept
 * in step through the page change listener.
 */
package com.dorronor.shbbiz.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dorronor.shbbiz.R
import com.dorronor.shbbiz.utils.Utils
import kotlinx.android.synthetic.main.activity_look_image.*

/**
 * Pages through the "pics" image URLs, opened at "page"; the title shows the position.
 */
class LookImageActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_look_image)
        title_back.setOnClickListener { finish() }
        val pics: List<String> = intent.extras?.getStringArrayList("pics") ?: emptyList()
        view_pager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = pics.size

            // instantiateItem returns the ImageView itself as the page key, so a page matches its
            // own view.
            override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val imageView = ImageView(container.context)
                Utils.setImg(this@LookImageActivity, imageView, pics[position])
                container.addView(imageView)
                return imageView
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                container.removeView(`object` as View)
            }
        }
        view_pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                title_name.text = "${position + 1}/${pics.size}"
            }
        })
        // Setting currentItem to 0 does not change the page, so no onPageSelected arrives; the
        // title is therefore set directly, and page 2 of 5 pictures shows "3/5".
        val page = intent.getIntExtra("page", 0)
        view_pager.currentItem = page
        title_name.text = "${page + 1}/${pics.size}"
    }
}
