// Stand-in for the Facebook SDK's list of dialogs served from fb.gg, by raw name; none is used here.
package sdk

enum class DialogAction(val rawValue: String)
