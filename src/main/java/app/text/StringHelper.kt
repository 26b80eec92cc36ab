package app.text

/**
 * String joining as the adapters call it: StringHelper.concat("", x) gives x's text.
 */
object StringHelper {
    @JvmStatic
    fun concat(prefix: String, value: Any?): String = prefix + value
}
