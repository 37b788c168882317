package app.barcode

import com.google.zxing.BarcodeFormat
import com.google.zxing.common.BitMatrix
import java.util.EnumMap

/** The barcode-writer role of the app's merged classes (ActionHandler); ZXing does the encoding. */
interface Writer {
    fun encode(contents: String, format: BarcodeFormat, width: Int, height: Int, hints: EnumMap<*, *>?): BitMatrix?
}
