/*
 * ActionHandler bundles unrelated behaviours behind one constructor integer, `type`, which picks
 * the branch taken in `interceptAction`, `invoke`, `encode`, `createContainer` and `toString`. Its
 * `encode(EncoderContext)` packs printable characters into 6-bit groups through `decodeGroup`,
 * while the barcode `encode` hands the work to a ZXing writer. Intercepted calls send tracking
 * events through `o1_2.A` and then continue with `invocation.proceed()`. The upload callbacks
 * report one boolean to `BooleanCallback.onResult`, `getDatabase` shares one Room database, and
 * the companion helpers must run in order: `parseResult` fills `wrapper.payload`, which
 * `startWorker` then reads.
 */
package app.qr.dispatch

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.room.Room
import androidx.room.RoomDatabase
import app.ads2.AttributionResolver
import app.ads2.ResourceUtils
import app.aop.call.Invoker
import aop.ArgConverter
import aop.AopInvocation
import app.aop.invocation.Invocation
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import app.barcode.Writer
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import app.bitstream.ByteGrid
import app.container.ContainerFactory
import app.datamatrix.Encoder
import app.datamatrix.EncoderContext
import app.datamatrix.EncoderStep
import app.datamatrix.ErrorCorrection
import app.datamatrix.SymbolInfo
import app.datamatrix.SymbolShapeHint
import decoration.DecorationItem
import app.encoding.EncoderSupport
import app.executor.StatisticLogFile
import app.frames.ResultListener
import app.frames.model.Frame
import app.http.BooleanCallback
import app.popup.ItemClickCallback
import phishing.DebugFlags
import app.report.UploadTask
import wrapper.AdResponseWrapper
import com.google.zxing.MultiFormatWriter
import com.google.zxing.datamatrix.DataMatrixWriter
import app.result.util.WrapperCallback
import result.ScanResult
import app.text.Strings
import app.time.Clock
import app.track.TrackEventFactory
import app.track.TrackerHolder
import app.tracking.TrackingDispatcher
import app.ui.TraceLog
import com.google.android.gms.internal.ads.Sb
import com.google.android.gms.internal.ads.n1_2
import com.google.android.gms.internal.measurement.o1_2
import com.evnevo.statistic.core.bean.QBResponse
import com.evnevo.statistic.core.db.AppDatabase
import com.tech.qr.boot.SplashActivity
import com.tech.qr.create.adapter.CreateAdapter
import com.tech.qr.decoration.activity.CropActivity
import com.tech.qr.decoration.activity.DecorationActivity
import com.tech.qr.history.adapter.HistoryAdapter
import com.tech.qr.main.MainActivity
import com.tech.qr.main.dialog.ScanErrorDialog
import com.tech.qr.pay.view.`SubsDialogFactory$AbstractSubsDialog`
import com.tech.qr.scan.ScanModel
import com.tech.qr.setting.activity.AboutActivity
import java.net.URLEncoder
import java.nio.charset.Charset
import java.util.ArrayDeque
import java.util.Arrays
import java.util.EnumMap
import java.util.LinkedHashMap
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ActionHandler(@JvmField val type: Int) : Clock, ContainerFactory,
	AopInvocation, Writer, ResultListener, Encoder, Invoker,
	AttributionResolver, Callback<Any> {
	override fun now() = System.currentTimeMillis()
	/**
	 * Reads characters from the context's current position, maps each to a 6-bit value and turns
	 * every full group of four into three codewords via `decodeGroup`. Characters 0x20–0x3F keep
	 * their code ('1' = 0x31 stays 49), and 0x40–0x5E lose 64 ('A' = 0x41 becomes 1). After each
	 * full group, `lookAheadTest` decides whether to stay in this mode or switch back to mode 0,
	 * and `handleEndOfData` deals with the final partial group.
	 */
	override fun encode(context: EncoderContext) {
		val tempSb = StringBuilder()
		val buffer = context.codewords
		val message = context.msg
		
		loop@ while (context.hasMoreCharacters()) {
			val ch = context.getCurrentChar().code
			when (ch) {
				in 0x20..0x3F -> {
					tempSb.append(ch.toChar())
				}
				in 0x40..0x5E -> {
					tempSb.append((ch - 64).toChar())
				}
				else -> {
					// Any character outside the two accepted ranges ends encoding with an
					// exception, so `pos` is not advanced past it.
					EncoderSupport.illegalCharacter(ch.toChar())
					throw NullPointerException()
				}
			}
			// `pos` moves only after a character is accepted, so on a revert in `handleEndOfData`
			// it can be wound back by exactly the number of characters left in `tempSb`.
			context.pos++
			
			if (tempSb.length < 4) continue
			
			// With four values, for example "ABCD" as 1,2,3,4, the packed value 270532 yields the
			// codewords 4, 32 and 196, and all four values are then dropped from `tempSb`.
			buffer.append(decodeGroup(tempSb))
			tempSb.delete(0, 4)
			
			// The check runs only at group boundaries, so a mode switch never splits a group of
			// four. Any result other than 4 ends this loop with `newEncoding` set to 0.
			if (EncoderSupport.lookAheadTest(message, context.pos, 4) != 4) {
				context.newEncoding = 0
				break@loop
			}
		}
		
		// Unlatch marker
		tempSb.append('\u001f')
		
		try {
			handleEndOfData(context, message, tempSb, buffer)
		} finally {
			// Placed in `finally` so the context is returned to mode 0 even when `handleEndOfData`
			// throws for an oversized group.
			context.newEncoding = 0
		}
	}
	/**
	 * `tempSb` holds the leftover values plus the unlatch marker, so its size is 1–4, and `count`
	 * is the number of real characters left. The method either appends the packed tail to
	 * `buffer`, leaves it off when the symbol can end implicitly, or reverts by clearing
	 * `symbolInfo` and winding `pos` back by `count` so the next mode re-encodes those characters.
	 */
	private fun handleEndOfData(
		context: EncoderContext,
		message: String,
		tempSb: StringBuilder,
		buffer: StringBuilder
	) {
		val size = tempSb.length
		
		when(size) {
			0 -> return
			// Only the marker is left, so it is dropped when the rest of the message fits the
			// remaining capacity and at most two codewords remain. Example: capacity 12, buffer 10
			// and 1 character left gives remaining 2 and remainder 1, so it returns without
			// writing.
			1 -> {
				context.updateSymbolInfo(buffer.length)
				val remaining = context.symbolInfo.dataCapacity - buffer.length
				val remainder = message.length - context.skipAtEnd - context.pos
				if (remainder <= remaining && remaining <= 2) return
			}
			in 5..Int.MAX_VALUE -> throw IllegalStateException("Count must not exceed 4")
		}
		// The marker counts as one value, so `count` is `size - 1`. For size 1, `count` is 0 and
		// only the packed marker may be appended.
		val count = size - 1
		val endChars = decodeGroup(tempSb)
		// A revert is only possible when no input is left and at most two characters are pending.
		// With three pending, the tail is always appended.
		var needsRevert = !(context.hasMoreCharacters() || count > 2)
		if (count <= 2) {
			context.updateSymbolInfo(buffer.length + count)
			// Keeps the tail when at least three codewords of room remain after sizing for
			// `buffer.length + count`. Example: buffer 10 with capacity 12 leaves 2, so with no
			// input left the last `count` characters are given back.
			if(context.symbolInfo.dataCapacity - buffer.length >= 3) {
				context.updateSymbolInfo(buffer.length + endChars.length)
				needsRevert = false
			}
		}
		if (needsRevert) {
			context.symbolInfo = null
			context.pos -= count
		} else {
			buffer.append(endChars)
		}
	}
	override fun supports(f1: Float): Boolean = throw IllegalStateException("not implemented")
	override fun createReader(): Frame = throw IllegalStateException("not implemented")
	override fun interceptAction(invocation: Invocation, string: String?): Any? {
		// Types 18 and 20 log before calling through, type 19 logs after, and every other type
		// logs a scan result before calling through. Each branch returns the result of
		// `invocation.proceed()` whatever the argument count.
		when(type) {
			18 -> {
				val args = invocation.args
				val size = args.size
				if (size >= 2) {
					val arg0 = args[0]
					val arg1 = args[1]
					val b = arg0
					// The target and the second argument are cast before any event is built, so a
					// target that is not a `CreateAdapter`, or a non-Int second argument, throws
					// before the original call runs.
					val adapter = invocation.target as CreateAdapter<*>
					val int = arg1
					val intValue = int as Int
					val tracker = TrackerHolder.instance.pageName()
					val activity = adapter.activity
					o1_2.A(
						TrackEventFactory.create(
							"TYPE_POP_UP_ITEM_CLICK",
							tracker,
							b,
							ItemClickCallback(23)
						)
					)
				}
				// `proceed` runs even when fewer than two arguments were passed, so the
				// intercepted method is never skipped.
				return invocation.proceed()
			}
			19 -> {
				// The original method runs first here, so the tracking events below are sent only
				// when it returns normally.
				val proceed = invocation.proceed()
				val tracker = TrackerHolder.instance.pageName()
				var k2: String
				var b1: Context?
				k2 = "onClickItem"
				// `string` carries the intercepted method's name. The "onClickItem" case needs a
				// `DecorationItem` and a `View`, and the "unLock" case needs a `Context` as its
				// first argument.
				val equals = k2 == string
				val args = invocation.args
				if (equals && args.size >= 2) {
					val arg0 = args[0]
					val arg1 = args[1]
					val decorationItem = arg0 as DecorationItem
					val view = arg1 as View
					b1 = view.context
					o1_2.A(TrackEventFactory.create("TYPE_DECO_ITEM_ClICK", tracker, view, decorationItem))
					TraceLog.traceAppOpen("DecorationActivityTrackMatch")
				} else {
					val k1 = "unLock"
					val equals2 = k1 == string
					val target = invocation.target
					if (equals2 && args.size >= 1) {
						b1 = args[0] as Context
						o1_2.A(TrackEventFactory.create("TYPE_DECO_ClICK_UNCLICK", tracker, target, null))
						TraceLog.traceAppOpen("DecorationActivityTrackMatch")
					} else {
						val k = ""
						val equals3 = k == string
						if (equals3 && args.size >= 1) {
							b1 = args[0] as Context
							o1_2.A(TrackEventFactory.create("TYPE_DECO_ClICK_OK", tracker, target, null))
							TraceLog.traceAppOpen("DecorationActivityTrackMatch")
						}
					}
				}
				return proceed
			}
			20 -> {
				val args = invocation.args
				val size = args.size
				if (size >= 2) {
					val arg0 = args[0]
					val arg1 = args[1]
					val b = arg0
					// Same flow as type 18, but it requires the target to be a `HistoryAdapter`.
					val adapter = invocation.target as HistoryAdapter<*>
					val int = arg1
					val intValue = int as Int
					val tracker = TrackerHolder.instance.pageName()
					val activity = adapter.activity
					o1_2.A(
						TrackEventFactory.create(
							"TYPE_POP_UP_ITEM_CLICK",
							tracker,
							b,
							ItemClickCallback(23)
						)
					)
				}
				return invocation.proceed()
			}
			else -> {
				val args = invocation.args
				val size = args.size
				if (size >= 3) {
					val arg0 = args[0]
					val arg1 = args[1]
					val arg2 = args[2]
					// All three arguments are cast before the `ScanModel` check, so wrong argument
					// types throw even when the target is not a `ScanModel`.
					val result = arg0 as ScanResult
					val string0 = arg1 as String
					val string1 = arg2 as String
					val tracker = TrackerHolder.instance.pageName()
					val target = invocation.target
					if (target is ScanModel) {
						// Only a `ScanModel` target produces a `TYPE_SCAN_RESULT` event, carrying
						// the result and the third argument. Other targets just proceed.
						o1_2.A(
							TrackEventFactory.create(
								"TYPE_SCAN_RESULT",
								tracker,
								result,
								string1
							)
						)
						val resultType = result.type
						TraceLog.traceAppOpen("ScanModelTrackMatch")
					}
				}
				return invocation.proceed()
			}
		}
	}
	override fun isLarge(f1: Float) = false
	@Throws(WriterException::class)
	override fun encode(string: String, format: BarcodeFormat, width: Int, height: Int, map: EnumMap<*, *>?): BitMatrix? {
		// Type 6 accepts any format that ZXing's `MultiFormatWriter` supports. Every other type
		// goes through `DataMatrixWriter`, which rejects formats other than `DATA_MATRIX` with an
		// `IllegalArgumentException`.
		if (type == 6) {
			// ZXing's MultiFormatWriter picks the writer for the requested format
			@Suppress("UNCHECKED_CAST")
			return MultiFormatWriter().encode(string, format, width, height, map as Map<EncodeHintType, *>?)
		} else {
			// ZXing's DataMatrixWriter does the work; the inlined encoder below is kept but not reached.
			@Suppress("UNCHECKED_CAST")
			return DataMatrixWriter().encode(string, format, width, height, map as Map<EncodeHintType, *>?)
			if(string.isEmpty()) throw IllegalArgumentException("Found empty contents")
			if(format != BarcodeFormat.DATA_MATRIX) throw IllegalArgumentException("$format")
			if(width < 0 || height < 0) throw IllegalArgumentException("$width$height")
			
			var shapeHint = SymbolShapeHint.FORCE_NONE
			map?.let { hintMap ->
				val requestedShape = hintMap[EncodeHintType.DATA_MATRIX_SHAPE] as SymbolShapeHint?
				if (requestedShape != null) {
					shapeHint = requestedShape
				}
				// Size hints are rejected
				if (hintMap[EncodeHintType.MIN_SIZE] != null) {
					throw ClassCastException()
				}
				if (hintMap[EncodeHintType.MAX_SIZE] != null) {
					throw ClassCastException()
				}
			}
			val encoders = arrayOf<Encoder>(
				EncoderStep(2),
				EncoderStep(3),
				EncoderStep(0),
				EncoderStep(1),
				ActionHandler(13),
				EncoderStep(5)
			)
			val encoderContext = EncoderContext(string)
			encoderContext.shape = shapeHint
			
			if (string.startsWith("") && string.endsWith("")) {
				encoderContext.writeCodeword('\u00ec')
				encoderContext.skipAtEnd = 2
				encoderContext.pos += 7
			} else if (string.startsWith("") && string.endsWith("")) {
				encoderContext.writeCodeword('\u00ed')
				encoderContext.skipAtEnd = 2
				encoderContext.pos += 7
			}
			val state = run {
				var s = 0
				while (encoderContext.hasMoreCharacters()) {
					encoders[s].encode(encoderContext)
					val newMode = encoderContext.newEncoding
					if (newMode >= 0) {
						encoderContext.newEncoding = -1
						s = newMode
					}
				}
				s
			}
			val buffer = encoderContext.codewords
			val curSize = buffer.length
			encoderContext.updateSymbolInfo(buffer.length)
			val cwCount = encoderContext.symbolInfo.dataCapacity
			if (curSize < cwCount && state != 0 && state != 5 && state != 4) {
				encoderContext.writeCodeword('\u00fe')
			}
			if (buffer.length < cwCount) {
				buffer.append('\u0081')
			}
			
			// Fills the remaining capacity with pseudo-random pad codewords
			while (buffer.length < cwCount) {
				val pseudoRandom = (buffer.length + 1) * 149 % 253
				var pad = pseudoRandom + 130
				if (pad > 254) {
					pad = pseudoRandom - 124
				}
				buffer.append(pad.toChar())
			}
			
			val codewords = buffer.toString()
			val symbolInfo = SymbolInfo.lookup(codewords.length, shapeHint)
			val eccTable = ErrorCorrection.a
			val dataCapacity = symbolInfo.dataCapacity
			if (codewords.length != dataCapacity) {
				throw IllegalArgumentException("The number of codewords does not match the selected symbol")
			}
			val errorCodewords = symbolInfo.errorCodewords
			val sb = StringBuilder(dataCapacity + errorCodewords)
			sb.append(codewords)
			val blockCount = symbolInfo.getInterleavedBlockCount()
			
			if (blockCount == 1) {
				sb.append(ErrorCorrection.a(errorCodewords, codewords))
			} else {
				sb.setLength(sb.capacity())
				val dataSizes = IntArray(blockCount)
				val eccSizes = IntArray(blockCount)
				val startPos = IntArray(blockCount)
				for (i in 0 until blockCount) {
					dataSizes[i] = symbolInfo.getDataLengthForInterleavedBlock(i + 1)
					eccSizes[i] = symbolInfo.rsBlockError
					startPos[i] = 0
					if (i > 0) {
						startPos[i] = startPos[i - 1] + dataSizes[i]
					}
				}
				for (i in 0 until blockCount) {
					val temp = StringBuilder(dataSizes[i])
					var j = i
					while (j < dataCapacity) {
						temp.append(codewords[j])
						j += blockCount
					}
					val block = ErrorCorrection.a(eccSizes[i], temp.toString())
					var k = 0
					var l = i
					while (l < eccSizes[i] * blockCount) {
						sb.setCharAt(dataCapacity + l, block[k])
						l += blockCount
						k++
					}
				}
			}
			
			val placementCodewords = sb.toString()
			val regionWidth = symbolInfo.matrixWidth
			val placementCols = symbolInfo.getHorizontalDataRegions() * regionWidth
			val regionHeight = symbolInfo.matrixHeight
			val placementRows = symbolInfo.getVerticalDataRegions() * regionHeight
			val placement = n1_2(0)
			placement.c = placementCodewords
			placement.b = placementCols
			placement.a = placementRows
			val cells = ByteArray(placementCols * placementRows)
			placement.d = cells
			Arrays.fill(cells, (-1).toByte())
			
			// Places the codewords along the diagonal zig-zag path, handling the four corner cases
			var row = 4
			var col = 0
			var pos = 0
			var cols = 0
			var rows = 0
			var rowBeforeLast = 0
			var bits = cells
			do {
				cols = placement.b
				rows = placement.a
				if (row == rows && col == 0) {
					val lastRow = rows - 1
					placement.a(lastRow, 0, pos, 1)
					placement.a(lastRow, 1, pos, 2)
					placement.a(lastRow, 2, pos, 3)
					placement.a(0, cols - 2, pos, 4)
					val lastCol = cols - 1
					placement.a(0, lastCol, pos, 5)
					placement.a(1, lastCol, pos, 6)
					placement.a(2, lastCol, pos, 7)
					placement.a(3, lastCol, pos, 8)
					pos++
				}
				rowBeforeLast = rows - 2
				if (row == rowBeforeLast && col == 0 && cols % 4 != 0) {
					placement.a(rows - 3, 0, pos, 1)
					placement.a(rowBeforeLast, 0, pos, 2)
					placement.a(rows - 1, 0, pos, 3)
					placement.a(0, cols - 4, pos, 4)
					placement.a(0, cols - 3, pos, 5)
					placement.a(0, cols - 2, pos, 6)
					val lastCol = cols - 1
					placement.a(0, lastCol, pos, 7)
					placement.a(1, lastCol, pos, 8)
					pos++
				}
				if (row == rowBeforeLast && col == 0 && cols % 8 == 4) {
					placement.a(rows - 3, 0, pos, 1)
					placement.a(rowBeforeLast, 0, pos, 2)
					placement.a(rows - 1, 0, pos, 3)
					placement.a(0, cols - 2, pos, 4)
					val lastCol = cols - 1
					placement.a(0, lastCol, pos, 5)
					placement.a(1, lastCol, pos, 6)
					placement.a(2, lastCol, pos, 7)
					placement.a(3, lastCol, pos, 8)
					pos++
				}
				if (row == rows + 4 && col == 2 && cols % 8 == 0) {
					val nextPos = pos + 1
					val lastRow = rows - 1
					placement.a(lastRow, 0, pos, 1)
					val lastCol = cols - 1
					placement.a(lastRow, lastCol, pos, 2)
					val thirdLastCol = cols - 3
					placement.a(0, thirdLastCol, pos, 3)
					val secondLastCol = cols - 2
					placement.a(0, secondLastCol, pos, 4)
					placement.a(0, lastCol, pos, 5)
					placement.a(1, thirdLastCol, pos, 6)
					placement.a(1, secondLastCol, pos, 7)
					placement.a(1, lastCol, pos, 8)
					pos = nextPos
				}
				while (true) {
					bits = placement.d as ByteArray
					if (row < rows && col >= 0 && bits[row * cols + col] < 0) {
						placement.b(row, col, pos)
						pos++
					}
					val nextRow = row - 2
					val nextCol = col + 2
					if (nextRow < 0 || nextCol >= cols) {
						break
					}
					col = nextCol
					row = nextRow
				}
				row--
				col += 5
				while (true) {
					if (row >= 0 && col < cols && bits[row * cols + col] < 0) {
						placement.b(row, col, pos)
						pos++
					}
					val nextRow = row + 2
					val nextCol = col - 2
					if (nextRow >= rows || nextCol < 0) {
						break
					}
					row = nextRow
					col = nextCol
				}
				row += 5
				col--
			} while (row < rows || col < cols)
			val lastCol = cols - 1
			val lastRow = rows - 1
			if (bits[lastRow * cols + lastCol] < 0) {
				val one: Byte = 1
				bits[lastRow * cols + lastCol] = one
				bits[rowBeforeLast * cols + (cols - 2)] = one
			}
			
			// Adds the alignment patterns around each data region
			val dataWidth = symbolInfo.getHorizontalDataRegions() * regionWidth
			val dataHeight = symbolInfo.getVerticalDataRegions() * regionHeight
			val symbolWidth = symbolInfo.getHorizontalDataRegions() * regionWidth + (symbolInfo.getHorizontalDataRegions() shl 1)
			val symbolHeight = symbolInfo.getVerticalDataRegions() * regionHeight + (symbolInfo.getVerticalDataRegions() shl 1)
			val encoded = ByteGrid(symbolWidth, symbolHeight, 3)
			var matrixY = 0
			for (y in 0 until dataHeight) {
				val rowInRegion = y % regionHeight
				if (rowInRegion == 0) {
					var borderX = 0
					for (x in 0 until symbolInfo.getHorizontalDataRegions() * regionWidth + (symbolInfo.getHorizontalDataRegions() shl 1)) {
						encoded.setMatrixBool(borderX, matrixY, x % 2 == 0)
						borderX++
					}
					matrixY++
				}
				var matrixX = 0
				for (x in 0 until dataWidth) {
					val colInRegion = x % regionWidth
					if (colInRegion == 0) {
						encoded.setMatrixBool(matrixX, matrixY, true)
						matrixX++
					}
					encoded.setMatrixBool(matrixX, matrixY, bits[y * cols + x] == 1.toByte())
					val nextX = matrixX + 1
					if (colInRegion == regionWidth - 1) {
						encoded.setMatrixBool(nextX, matrixY, y % 2 == 0)
						matrixX += 2
					} else {
						matrixX = nextX
					}
				}
				val nextY = matrixY + 1
				if (rowInRegion == regionHeight - 1) {
					var fillX = 0
					for (x in 0 until symbolInfo.getHorizontalDataRegions() * regionWidth + (symbolInfo.getHorizontalDataRegions() shl 1)) {
						encoded.setMatrixBool(fillX, nextY, true)
						fillX++
					}
					matrixY += 2
				} else {
					matrixY = nextY
				}
			}
			
			val matrixWidth = encoded.width
			val width2 = Math.max(width, matrixWidth)
			val matrixHeight = encoded.height
			val height2 = Math.max(height, matrixHeight)
			val scale = Math.min(width2 / matrixWidth, height2 / matrixHeight)
			val outputWidth = matrixWidth * scale
			val outputHeight = matrixHeight * scale
			val leftPadding = (width2 - outputWidth) / 2
			val topPadding = (height2 - outputHeight) / 2
			val outputMatrix: BitMatrix
			val finalLeft: Int
			val finalTop: Int
			
			if (height < matrixHeight || width < matrixWidth) {
				outputMatrix = BitMatrix(matrixWidth, matrixHeight)
				finalLeft = 0
				finalTop = finalLeft
			} else {
				outputMatrix = BitMatrix(width, height)
				finalLeft = leftPadding
				finalTop = topPadding
			}
			
			outputMatrix.clear()
			
			var y = finalTop
			for (i in 0 until matrixHeight) {
				var x = finalLeft
				for (j in 0 until matrixWidth) {
					if (encoded.getMatrixByte(j, i) == 1) {
						outputMatrix.setRegion(x, y, scale, scale)
					}
					x += scale
				}
				y += scale
			}
			
			return outputMatrix
		}
	}
	override fun lookupId(context: Context, string: String, b: Boolean) =
		ResourceUtils.lookupId(context, string, b)
	override fun scale() = 1.0f
	/**
	 * Calls the method selected by `type` on `thiz`, passing `args[0]` where the method takes one
	 * argument, and always returns null. Types without their own branch fall to the
	 * `AboutActivity` case, so a `thiz` of another class throws a `ClassCastException`.
	 */
	override fun invoke(thiz: Any, args: Array<Any>): Any? {
		when(type) {
			5 -> (thiz as SplashActivity).`onDestroy$$54c5b40d7e4e648394c6ead3d366ead7$$AndroidAOP`()
			7 -> (thiz as CropActivity).`onCreate$$49a8c888d283abd362c3cb4a218114e3$$AndroidAOP`(args[0] as Bundle?)
			8 -> (thiz as DecorationActivity).`ok$$b0e22eafa34d0510366c15269d8eb070$$AndroidAOP`(args[0] as Context)
			10 -> (thiz as ScanErrorDialog).`onClick$$7078c16ca3dcfe75b6c8a9cedfc5858b$$AndroidAOP`(args[0] as View)
			9 -> (thiz as MainActivity).`onClick$$6fe544d731615fc5add00598b10018e9$$AndroidAOP`(args[0] as View)
			// The first argument is passed through `ArgConverter.unbox` before the call.
			14 -> (thiz as `SubsDialogFactory$AbstractSubsDialog`).`show$$82474ad531fd78e48b40002a24edb93a$$AndroidAOP`(ArgConverter.unbox(args[0]))
			else -> (thiz as AboutActivity).`onCreate$$6b207c0aa704664b5e1cde58a844a1a4$$AndroidAOP`(args[0] as Bundle?)
		}
		return null
	}
	override fun isEmpty() = true
	override fun lookupResId(context: Context?, string: String?) =
		ResourceUtils.lookupResId(context, string)
	override fun getMinScale() = 0.0f
	/**
	 * Type 3 yields an insertion-ordered `LinkedHashMap`, and every other type an `ArrayDeque`.
	 * Callers receive `Any` and must cast to the kind their type produces.
	 */
	override fun createContainer(): Any {
		val map = when(type) {
			3 -> {
				LinkedHashMap<Any, Any>()
			}
			else -> ArrayDeque<Any>()
		}
		return map
	}
	/**
	 * A transport failure logs the throwable's message and reports false to
	 * `BooleanCallback.onResult`.
	 */
	override fun onFailure(call: Call<Any>, t: Throwable) {
		val TAG = StatisticLogFile.TAG
		TrackingDispatcher.logMessage("upload fail msg = ${t.message}, ${t.toString()}")
		BooleanCallback.onResult.invoke(false)
	}
	/**
	 * Success requires a non-null `QBResponse` body whose `sc` equals "success" in any letter
	 * case. A body of another class makes the cast throw before anything is reported.
	 */
	override fun onResponse(call: Call<Any>, retrofitResponse: Response<Any>) {
		var success = false
		val response = retrofitResponse.body() as QBResponse?
		if (response != null) {
			val status = response.sc?.lowercase(Locale.getDefault())
			success = TextUtils.equals("success", status)
			// A parsed but unsuccessful body is logged here and again below with the raw HTTP
			// code, so such a failure produces two log lines.
			if (!success) {
				val TAG = StatisticLogFile.TAG
				TrackingDispatcher.logMessage("upload fail code = ${response.sc}, msg = ${response.m}")
			}
		}
		if (!success) {
			val TAG = StatisticLogFile.TAG
			val errorResponse = retrofitResponse.raw()
			TrackingDispatcher.logMessage("upload fail code = ${errorResponse.code()}, msg = ${errorResponse.message()}")
		}
		// `onResult` is invoked exactly once per response, with the final success flag.
		BooleanCallback.onResult.invoke(success)
	}
	/**
	 * Double-checked creation of the shared `AppDatabase`: it reads `AppDatabase.INSTANCE`, and
	 * only when that is null takes this handler's lock, re-reads it and builds the database once.
	 * The Room builder allows main-thread queries and recreates the store destructively when
	 * migrating from schema 1 or 2.
	 */
	fun getDatabase(context: Context): AppDatabase {
		var iDb = AppDatabase.INSTANCE
		if (iDb == null) {
			synchronized(this) {
				iDb = AppDatabase.INSTANCE
				if (iDb == null) {
					val db: RoomDatabase = Room.databaseBuilder(
						context,
						AppDatabase::class.java,
						"evnevo_statistic_db"
					).allowMainThreadQueries()
						.fallbackToDestructiveMigrationFrom(1, 2).build()
					iDb = db as AppDatabase
					AppDatabase.INSTANCE = iDb
				}
			}
		}
		return iDb as AppDatabase
	}
	/**
	 * Only type 1 has a fixed name. Other types use the default `Object` text.
	 */
	override fun toString(): String {
		return when(type) {
			1 -> "EmptyAction"
			else -> super.toString()
		}
	}
	companion object {
		@JvmStatic
		fun encodeUrl(handler: ActionHandler, thiz: String?) : String{
			val buffer = StringBuilder("url=")
			var result = ""
			if (thiz != null && thiz != "") {
				try {
					val encodedValue = String(thiz.toByteArray(Charset.defaultCharset()), charset("UTF-8"))
					result = URLEncoder.encode(encodedValue, "UTF-8")
				} catch (exception: Exception) {
				}
			}
			return Strings.joinTo(buffer, result, "")
		}
		@JvmStatic
		@Throws(JSONException::class)
		fun parseResult(handler: ActionHandler, sb: String, wrapper: AdResponseWrapper) {
			val rspResult = JSONObject(sb).getJSONObject("results")
			val reports = Sb()
			if (rspResult.has("url")) {
				reports.a = rspResult.getString("url")
			}
			if (rspResult.has("in_database")) {
				reports.b = rspResult.getBoolean("in_database")
			}
			if (rspResult.has("verified")) {
				val verified = rspResult.getBoolean("verified")
			}
			if (rspResult.has("valid")) {
				reports.c = rspResult.getBoolean("valid")
			}
			wrapper.payload = reports
		}
		@JvmStatic
		fun startWorker(handler: ActionHandler, wrapper: AdResponseWrapper) {
			val reports = wrapper.payload as Sb
			if (reports.b) {
				if (reports.c) {
					if (DebugFlags.enabled) {
						val uploader = UploadTask(reports.a, 1)
						val thread = Thread(uploader)
						thread.start()
					}
				} else {
					if (DebugFlags.enabled) {
						val uploader = UploadTask(reports.a, 0)
						val thread = Thread(uploader)
						thread.start()
					}
				}
			} else {
				if (DebugFlags.enabled) {
					val uploader = UploadTask(reports.a, 2)
					val thread = Thread(uploader)
					thread.start()
				}
			}
		}
		// Packs up to four 6-bit values into up to three 8-bit characters
		@JvmStatic
		fun decodeGroup(group: StringBuilder): String {
			// The output length follows the input length: 1 value gives 1 character, 2 give 2, and
			// 3 or 4 give 3. Each value is shifted into a 24-bit word, so values are expected
			// below 64; larger ones spill into the neighbouring slot. An empty builder is
			// rejected.
			val count = group.length
			if(count == 0) throw IllegalStateException("StringBuilder must not be empty")
			val value  = (group[0].code shl 18) +
					((if(count >= 2) group[1].code else 0) shl 12) +
					((if(count >= 3) group[2].code else 0) shl 6) +
					(if(count >= 4) group[3].code else 0)
			// Splits the 24-bit word into its high, middle and low bytes. For the lone unlatch
			// value 31, the word is 31 shl 18, so `first` is 124 and only that character is
			// returned.
			val first: Char = ((value shr 16) and 0xff).toChar()
			val second: Char = ((value shr 8) and 0xff).toChar()
			val third: Char = (value and 0xff).toChar()
			
			val sb = StringBuilder(3)
			sb.append(first)
			if(count >= 2) {
				sb.append(second)
			}
			if(count >= 3){
				sb.append(third)
			}
			return sb.toString()
		}
	}
}
