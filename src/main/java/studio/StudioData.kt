package studio

data class StudioData(
    val categories: ArrayList<Any>
)
