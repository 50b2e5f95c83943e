package com.dorlatec.tanisma.model.intro

/**
 * image is a text reference, while tem_image is a local resource id.
 */
class Slider {
    var _id: String? = null
    var name: String? = null
    var title: String? = null
    var desc: String? = null
    var message: String? = null
    var image: String? = null
    /**
     * A local drawable shown when image is empty.
     */
    var tem_image: Int? = null
}
