// Stands in for the Facebook SDK's InstrumentData.Builder.load, a static that R8 placed beside the state checks.
package app.diagnostics

import app.model.GenerateStateUtils
import app.model.PlaybackInfo
import app.report.ReportType
import java.io.File

fun GenerateStateUtils.readReport(file: File): PlaybackInfo = PlaybackInfo.create(null, ReportType.CrashShield)
