package kz.dorvovik.identification.domain.enums

enum class Role(private val value: String) {
    NO("NO") {
        override fun getCompareIndex(): Int = 0
    },
    PART("PART") {
        override fun getCompareIndex(): Int = 1
    },
    FULL("FULL") {
        override fun getCompareIndex(): Int = 2
    };

    /**
     * Ranks the roles for comparison, NO < PART < FULL (0, 1, 2).
     */
    abstract fun getCompareIndex(): Int
    fun getValue(): String = this.value
}
