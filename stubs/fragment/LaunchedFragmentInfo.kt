package fragment

// Stands in for androidx.fragment's package-private FragmentManager.LaunchedFragmentInfo.
interface LaunchedFragmentInfo {
    val who: String
    val requestCode: Int
}
