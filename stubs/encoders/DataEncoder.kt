// Stand-in for Glide's Encoder under an invented name: writes data to a file, true when it succeeded.
package encoders

import com.bumptech.glide.load.Options
import java.io.File

interface DataEncoder {
    fun writeStreamToFile(o: Any, file: File, options: Options): Boolean
}
