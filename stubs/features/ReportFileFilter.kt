// Stands in for the Facebook SDK's instrument report file-name filters; no report files are written here.
package features

import java.io.File
import java.io.FilenameFilter

class ReportFileFilter(val kind: Int) : FilenameFilter {
    override fun accept(dir: File, name: String): Boolean = false
}
