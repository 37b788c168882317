/*
 * Holds static helpers for a barcode scanner and nearby features. parseResult checks scanned text
 * against known payload formats in a fixed order (EAN codes, WIFI, SMSTO, http links, TEL, vCard,
 * MATMSG, MECARD, then plain text) and returns a ScanResult whose type and fields depend on the
 * first format that matches. canonicalizeHost normalises a host name or IP literal and relies on
 * parseIpv6 for addresses. parseDate reads a date-time string token by token, using
 * findNextBoundary to find tokens and DatePatterns to match them. The other helpers open a camera,
 * build a fixed decoration list, start or resume coroutines through external helpers, and do small
 * index, rounding and sum checks. The companion keeps no fields, so its methods share no state and
 * can be called in any order.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.scan

import com.google.zxing.BarcodeFormat
import app.buffer.TextBuffer
import holder.CameraHolder
import app.codec.QuotedPrintable
import app.dates.DatePatterns
import decoration.DecorationItem
import app.dispatch.ContinuationResumer
import app.errors.QuotedPrintableException
import app.facing.FacingMap
import app.functions.PairFunction
import result.ScanResult
import app.util.HexUtil
import android.hardware.Camera
import com.google.android.gms.internal.ads.t
import com.google.android.gms.internal.play_billing.K_2
import com.google.android.gms.internal.play_billing.m0_2
import java.net.IDN
import java.net.InetAddress
import java.util.ArrayList
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.coroutines.Continuation
import kotlinx.coroutines.AbstractCoroutine

/**
 * Abstract base whose companion holds the static helpers; concrete subclasses supply handle and
 * transform.
 */
abstract class ScanHelper {
    companion object {
        @JvmStatic
        fun coroutineStackFrame(methodName: String, continuation: Exception): StackTraceElement {
            // Takes the file name and line number from the exception's top frame, so the exception
            // must have a non-empty stack trace or this index throws. The method name becomes part
            // of the class name and "_" is the method: "boundary" gives a frame printed as
            // _COROUTINE.boundary._(File.kt:12).
            val element = continuation.stackTrace[0]
            return StackTraceElement("_COROUTINE.$methodName", "_", element.fileName, element.lineNumber)
        }

        @JvmStatic
        fun checkFromToIndex(fromIndex: Int, toIndex: Int, size: Int) {
            // Bounds are checked before order, so (-1, 3, 5) throws IndexOutOfBoundsException and
            // (2, 1, 5) throws IllegalArgumentException; fromIndex equal to toIndex is accepted as
            // an empty range.
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            } else if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        @JvmStatic
        fun findNextBoundary(string: String, index: Int, limit: Int, reverse: Boolean): Int {
            var i: Int = index
            while (i < limit) {
                val character = string[i]
                // The test is true for token characters: digits, ASCII letters, ':', control
                // characters other than tab, and everything from DEL upwards. With reverse false
                // it returns the first token character; with reverse true it returns the first
                // delimiter. In "Tue, 12" a forward search from 0 returns 0, and a reverse search
                // from 1 returns 3 at the comma. If nothing qualifies, limit is returned.
                if (((character < ' ' && character != '\t') || character >= '\u007f' || ('0' <= character && '9' >= character) || (('a' <= character && 'z' >= character) || ('A' <= character && 'Z' >= character) || character == ':')) == !reverse) {
                    return i
                }
                i++
            }
            return limit
        }

        /** Splits at each sep that no backslash escapes, keeping the escapes; like Pattern.split, without trailing empty parts. */
        private fun splitUnescaped(text: String, sep: Char): List<String> {
            val parts = ArrayList<String>()
            var start = 0
            var i = 0
            while (i < text.length) {
                // A backslash makes the loop skip the next character, so an escaped separator does
                // not split, and the backslash stays in the part: "a\;b;c" gives "a\;b" and "c". A
                // backslash at the very end just moves i past the end of the text and ends the
                // loop.
                if (text[i] == '\\') {
                    i++
                } else if (text[i] == sep) {
                    parts.add(text.substring(start, i))
                    start = i + 1
                }
                i++
            }
            parts.add(text.substring(start))
            // Trailing empty parts are dropped, so "a;;" gives only "a" and an empty text gives an
            // empty list.
            return parts.dropLastWhile { it.isEmpty() }
        }

        /**
         * Formats are tried in a fixed order and the first match wins, so the order of the blocks
         * below is part of the behaviour. Each format test runs on a copy with line breaks
         * removed, because '.' in these patterns does not match line terminators, but fields are
         * always read from rawValue. All tests are case-insensitive.
         */
        @JvmStatic
        fun parseResult(rawValue: String, type: BarcodeFormat?): ScanResult {
            var result: ScanResult
            // EAN-8 and EAN-13 are chosen by barcode format alone, before any text test, so a
            // product code is never parsed as another format.
            if (type == BarcodeFormat.EAN_8 || type == BarcodeFormat.EAN_13) {
                result = ScanResult()
                result.type = 7
                result.text = rawValue
                return result
            }
            val regMarshal: String = stripNewlines(rawValue)
            // matches() needs the whole stripped text to fit, so "WIFI:" must come first, though
            // in any case; substring(5) below is safe because the match guarantees those five
            // characters.
            val isMarshal: Boolean = Pattern.compile("WIFI:.*", Pattern.CASE_INSENSITIVE).matcher(regMarshal).matches()
            if (isMarshal) {
                result = ScanResult()
                result.type = 3
                // substring(5) drops "WIFI:". Each field keeps only the text between its first and
                // second ':', and keys are recognised only in all-upper or all-lower case. A
                // separator after a backslash is text, and the backslash is dropped.
                val wifiDetails = splitUnescaped(rawValue.substring(5), ';')
                val iterator1st: Iterator<Any> = wifiDetails.iterator()
                while (true) {
                    if (!iterator1st.hasNext()) {
                        break
                    }
                    val item: String = iterator1st.next().toString()
                    // Each field is split on unescaped colons and each backslash pair is reduced
                    // to its second character: "P:pa\:ss" gives key "P" and value "pa:ss".
                    val pair = splitUnescaped(item, ':').map { it.replace(Regex("\\\\(.)"), "$1") }
                    // Fields without a colon are ignored, and a key that appears more than once
                    // ends with its last value.
                    if (pair.size >= 2) {
                        if (pair[0] == "S" || pair[0] == "s") {
                            result.ssid = pair[1]
                        } else if (pair[0] == "P" || pair[0] == "p") {
                            result.password = pair[1]
                        } else if (pair[0] == "T" || pair[0] == "t") {
                            result.security = pair[1]
                        } else if (pair[0] == "H" || pair[0] == "h") {
                            result.hidden = pair[1]
                        }
                    }
                }
                result.raw = rawValue
                return result
            }
            val strippedText: String = stripNewlines(rawValue)
            val smsMatcher: Matcher = Pattern.compile("SMSTO:.*:.*", Pattern.CASE_INSENSITIVE).matcher(strippedText)
            val isSMS: Boolean = smsMatcher.matches()
            if (isSMS) {
                result = ScanResult()
                result.type = 4
                // The limit of 3 keeps any further colons in the body: "SMSTO:+123:hi: there"
                // gives number "+123" and body "hi: there". The size check guards the two fields,
                // though the regex already needs two colons.
                val numbersArray: List<String> = rawValue.split(":", limit = 3)
                if (numbersArray.size >= 3) {
                    result.smsNumber = numbersArray[1]
                    result.smsBody = numbersArray[2]
                }
                result.raw = rawValue
                return result
            }
            val strippedUrl: String = stripNewlines(rawValue)
            val urlMatcher: Matcher = Pattern.compile("http[s]*://.*", Pattern.CASE_INSENSITIVE).matcher(strippedUrl)
            val rawLink: Boolean = urlMatcher.matches()
            if (rawLink) {
                result = ScanResult()
                result.type = 5
                result.url = rawValue
                result.raw = rawValue
                return result
            }
            val strippedPhone: String = stripNewlines(rawValue)
            // Because ".*" can take the whole remainder, any newline-free text after "TEL:"
            // satisfies this pattern.
            val matcher: Matcher = Pattern.compile("TEL:.*[0~9]*", Pattern.CASE_INSENSITIVE).matcher(strippedPhone)
            val isPhoneCall: Boolean = matcher.matches()
            if (isPhoneCall) {
                result = ScanResult()
                result.type = 2
                // The limit of 2 keeps everything after the first colon as the number, so
                // "TEL:+1:23" gives "+1:23".
                val phone: List<String> = rawValue.split(":", limit = 2)
                result.number = phone[phone.size - 1]
                result.raw = rawValue
                return result
            }
            // Line breaks become the marker "_;_" instead of being removed, so the vCard still
            // matches as one line and can later be split back into its lines.
            val strippedCard = rawValue.replace("\r\n", "_;_").replace("\n", "_;_")
            // "[_;_]*" is a character class of '_' and ';', so any trailing markers after
            // END:VCARD are allowed: "BEGIN:VCARD\nFN:A\nEND:VCARD\n" becomes
            // "BEGIN:VCARD_;_FN:A_;_END:VCARD_;_" and matches.
            val cardMatcher: Matcher = Pattern.compile("BEGIN:VCARD.*END:VCARD[_;_]*", Pattern.CASE_INSENSITIVE).matcher(strippedCard)
            val isVcard: Boolean = cardMatcher.matches()
            if (!isVcard) {
                val strippedCard2 = stripNewlines(rawValue)
                val cardMarshal2: Boolean =
                    Pattern.compile("MATMSG:TO:.*;BODY:.*", Pattern.CASE_INSENSITIVE).matcher(strippedCard2).matches()
                if (!cardMarshal2) {
                    val strippedMail = stripNewlines(rawValue)
                    val mailMarshal: Boolean =
                        Pattern.compile("MECARD:.*", Pattern.CASE_INSENSITIVE).matcher(strippedMail).matches()
                    if (!mailMarshal) {
                        // Anything that matched no format is kept as plain text with type 0.
                        result = ScanResult()
                        result.type = 0
                        result.text = rawValue
                        result.raw = rawValue
                        return result
                    } else {
                        result = ScanResult()
                        result.type = 1
                        // substring(7) drops the seven-character "MECARD:" prefix. Fields are
                        // split on ';' and the value is only the text between the first and second
                        // ':' of each field.
                        val mailDetails = Pattern.compile(";").split(rawValue.substring(7))
                        val iterator: Iterator<Any?> = mailDetails.iterator()
                        while (true) {
                            if (!iterator.hasNext()) {
                                break
                            }
                            val detail: String = iterator.next().toString()
                            val pair = Pattern.compile(":").split(detail)
                            if (pair.size >= 2) {
                                // Keys match only in all-upper or all-lower case:
                                // "MECARD:N:Doe,John;TEL:123;;" sets name "Doe,John" and
                                // contactPhone "123", while "Tel:123" would be ignored.
                                if (pair[0] == "N" || pair[0] == "n") {
                                    result.name = pair[1]
                                } else if (pair[0] == "TEL" || pair[0] == "tel") {
                                    result.contactPhone = pair[1]
                                } else if (pair[0] == "EMAIL" || pair[0] == "email") {
                                    result.email = pair[1]
                                } else if (pair[0] == "ADR" || pair[0] == "adr") {
                                    result.address = pair[1]
                                }
                            }
                        }
                        result.raw = rawValue
                        return result
                    }
                } else {
                    result = ScanResult()
                    result.type = 6
                    // "MATMSG:" is also seven characters long; the BODY value is stored in
                    // emailSubject.
                    val mailDetails = Pattern.compile(";").split(rawValue.substring(7))
                    val iterator: Iterator<Any?> = mailDetails.iterator()
                    while (true) {
                        if (!iterator.hasNext()) {
                            break
                        }
                        val detail: String = iterator.next().toString()
                        val pair = Pattern.compile(":").split(detail)
                        if (pair.size >= 2) {
                            if (pair[0] == "TO" || pair[0] == "to") {
                                result.emailAddress = pair[1]
                            } else if (pair[0] == "BODY" || pair[0] == "body") {
                                result.emailSubject = pair[1]
                            }
                        }
                    }
                    result.raw = rawValue
                    return result
                }
            } else {
                result = ScanResult()
                // A vCard gets type 1, the same as a MECARD, so callers cannot tell the two apart
                // by type.
                result.type = 1
                // Without a recognised VERSION line the card is read as version 4
                var cardType = 4
                // Splitting on the marker recovers the card's lines no matter whether the input
                // used "\r\n" or "\n".
                val lines = Pattern.compile("_;_").split(rawValue.replace("\r\n", "_;_").replace("\n", "_;_"))
                // Only the first VERSION line with a recognised value decides the version; a line
                // with any other value is skipped and the search goes on.
                versionm@ for (line in lines) {
                    val attr: Array<String> = Pattern.compile(":").split(line)
                    if (attr[0] == "VERSION" || attr[0] == "version") {
                        when {
                            attr[1] == "3.0" -> {
                                cardType = 3
                                break@versionm
                            }
                            attr[1] == "4.0" -> {
                                cardType = 4
                                break@versionm
                            }
                            // Any value containing "2.", such as "2.1", selects the version 2
                            // rules.
                            attr[1].contains("2.") -> {
                                cardType = 2
                                break@versionm
                            }
                        }
                    }
                }
                when (cardType) {
                    2 -> {
                        // urlResult collects the raw lines read since the last stored property, so
                        // a value whose later lines hold no colon can be split again together with
                        // the lines before it.
                        var urlResult = ""
                        result.name = ""
                        for (line in lines) {
                            var attr: Array<String> = Pattern.compile(":").split(line)

                            // Accumulate multi-row coded information
                            urlResult = urlResult + "\r\n" + line
                            // A line without a colon is taken as a continuation; after
                            // re-splitting the accumulated text, attr[0] holds the earlier lines
                            // with a leading "\r\n", and attr[1] the text up to the next colon.
                            if (attr.size < 2) {
                                attr = Pattern.compile(":").split(urlResult)
                            }
                            var aimValue: String
                            if (attr.size >= 2) {
                                aimValue = attr[1]
                                // Values whose parameters say ENCODING=QUOTED-PRINTABLE are
                                // decoded; Kotlin's toByteArray and String(ByteArray) both use
                                // UTF-8. On a decoding error the line is skipped without clearing
                                // urlResult, so it is carried into the next line's text.
                                if (attr[0].contains("ENCODING=QUOTED-PRINTABLE")) {
                                    try {
                                        val textBytes: ByteArray = aimValue.toByteArray()
                                        aimValue = String(QuotedPrintable.decode(textBytes))
                                    } catch (e: QuotedPrintableException) {
                                        e.printStackTrace()
                                        continue
                                    }
                                }
                                // Keys are tested with contains, so "TEL;CELL" counts as a phone,
                                // and tests run in this order, so a key containing both FN and TEL
                                // is stored as the name. Version 2 reads only FN for the name; a
                                // card with no FN keeps the empty name set above.
                                if (attr[0].contains("FN") || attr[0].contains("fn")) {
                                    result.name = aimValue
                                } else if (attr[0].contains("TEL") || attr[0].contains("tel")) {
                                    result.contactPhone = aimValue
                                } else if (attr[0].contains("EMAIL") || attr[0].contains("email")) {
                                    result.email = aimValue
                                } else if (attr[0].contains("ADR") || attr[0].contains("adr")) {
                                    result.address = aimValue
                                } else if (attr[0].contains("ORG") || attr[0].contains("org")) {
                                    result.org = aimValue
                                } else if (attr[0].contains("TITLE") || attr[0].contains("title")) {
                                    result.title = aimValue
                                }
                                // Clearing after each stored property means only lines after it
                                // are joined with later continuation lines.
                                urlResult = ""
                            }
                        }
                    }
                    3 -> {
                        for (line in lines) {
                            val attr: Array<String> = Pattern.compile(":").split(line)
                            if (attr.size >= 2) {
                                // Version 3 takes the name from an exact N key, while phone,
                                // email, address and organisation use contains as in version 2;
                                // TITLE must match exactly.
                                if (attr[0] == "N" || attr[0] == "n") {
                                    result.name = attr[1]
                                } else if (attr[0].contains("TEL") || attr[0].contains("tel")) {
                                    result.contactPhone = attr[1]
                                } else if (attr[0].contains("EMAIL") || attr[0].contains("email")) {
                                    result.email = attr[1]
                                } else if (attr[0].contains("ADR") || attr[0].contains("adr")) {
                                    result.address = attr[1]
                                } else if (attr[0].contains("ORG") || attr[0].contains("org")) {
                                    result.org = attr[1]
                                } else if (attr[0] == "TITLE" || attr[0] == "title") {
                                    result.title = attr[1]
                                }
                            }
                        }
                    }
                    4 -> {
                        for (line: String in lines) {
                            val attr: Array<String> = Pattern.compile(":").split(line)
                            if (attr.size >= 2) {
                                // Version 4 takes the name from an exact FN key instead of N.
                                if (attr[0] == "FN" || attr[0] == "fn") {
                                    result.name = attr[1]
                                } else if (attr[0].contains("TEL") || attr[0].contains("tel")) {
                                    result.contactPhone = attr[1]
                                } else if (attr[0].contains("EMAIL") || attr[0].contains("email")) {
                                    result.email = attr[1]
                                } else if (attr[0].contains("ADR") || attr[0].contains("adr")) {
                                    // Join the address parts in reverse order with spaces, skipping empty and digit-only parts
                                    val organizationParts = StringBuilder()
                                    // Example: "ADR:;;Main St;Town" splits into "", "", "Main St",
                                    // "Town" and becomes "Town Main St", since empty parts match
                                    // the pattern and are dropped.
                                    val names = Pattern.compile(";").split(attr[1])
                                    // Pattern.split drops trailing empty parts, so a value of only
                                    // separators such as ";;;" gives an empty array and the
                                    // address is left unchanged.
                                    if (names.isNotEmpty()) {
                                        for (j in names.size - 1 downTo 0) {
                                            val name: String = names[j]
                                            // "[0-9]*" also matches the empty string, so this
                                            // single test drops both empty parts and parts that
                                            // are all digits, such as a postal code "12345".
                                            val numCheck: Boolean = Pattern.compile("[0-9]*").matcher(name).matches()
                                            if (!numCheck) {
                                                if (organizationParts.isNotEmpty()) organizationParts.append(" ")
                                                organizationParts.append("$name")
                                            }
                                        }
                                        result.address = organizationParts.toString()
                                    }
                                } else if (attr[0].contains("ORG") || attr[0].contains("org")) {
                                    val orgValue: String = attr[1]
                                    val orgSplit: Array<String>
                                    // "Acme;" keeps only org "Acme"; "Acme;Sales" sets org "Acme"
                                    // and title "Sales"; a plain "Acme" with no ';' splits into
                                    // one part and sets neither.
                                    if (orgValue.endsWith(";")) {
                                        orgSplit = Pattern.compile(";").split(orgValue)
                                        if (orgSplit.size > 0) {
                                            result.org = orgSplit[0]
                                        }
                                    } else {
                                        orgSplit = Pattern.compile(";").split(orgValue)
                                        if (orgSplit.size > 1) {
                                            result.org = orgSplit[0]
                                            result.title = orgSplit[1]
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // raw always holds the text as scanned, with its original line breaks.
                result.raw = rawValue
                return result
            }
        }

        @JvmStatic
        fun parseIpv6(pos: Int, limit: Int, input: String): InetAddress? {
            val address = ByteArray(16)
            var j = 0
            var i = pos
            var compress = -1
            var groupOffset = -1
            while (i < limit) {
                // Sixteen bytes already written with more text left means too many groups.
                if (j == address.size) {
                    return null
                }
                // "::" reserves one zero group and records where the compressed zeros go; a second
                // "::" is rejected. When "::" ends the text, the loop stops without reading
                // another group.
                if (i + 2 <= limit && input.startsWith("::", i, false)) {
                    if (compress != -1) {
                        return null
                    }
                    j += 2
                    compress = j
                    if (i + 2 == limit) {
                        break
                    }
                    groupOffset = i + 2
                } else {
                    // After the first group, the next group must follow a ':'; otherwise a '.'
                    // means the group just read was really the first octet of a dotted IPv4 tail,
                    // which is read again from groupOffset.
                    if (j != 0) {
                        if (input.startsWith(":", i, false)) {
                            ++i
                        } else {
                            if (!input.startsWith(".", i, false)) {
                                return null
                            }
                            // Decode a trailing dotted IPv4 part into the last four bytes
                            val ipStart = j - 2
                            var ipOrigianl = ipStart
                            var count = groupOffset
                            while (count < limit) {
                                if (ipOrigianl == address.size) {
                                    return null
                                }
                                if (ipOrigianl != ipStart) {
                                    if (input[count] != '.') {
                                        return null
                                    }
                                    ++count
                                }
                                var value = 0
                                var fc = count
                                while (fc < limit) {
                                    val c = input[fc]
                                    if (c < '0' || c > '9') {
                                        break
                                    }
                                    // A leading zero before another digit is rejected, so "01"
                                    // fails while "0" alone is accepted.
                                    if (value == 0 && count != fc) {
                                        return null
                                    }
                                    value = value * 10 + (c - '0')
                                    // Values above 255 fail at once, before more digits are read.
                                    if (value > 255) {
                                        return null
                                    }
                                    ++fc
                                }
                                if (fc - count == 0) {
                                    return null
                                }
                                address[ipOrigianl] = value.toByte()
                                ipOrigianl++
                                count = fc
                            }
                            if (ipOrigianl != j + 2) {
                                return null
                            }
                            j += 2
                            break
                        }
                    }
                    groupOffset = i
                }
                // Read the next group of up to four hex digits
                i = groupOffset
                var group = 0
                while (i < limit) {
                    val single: Int = HexUtil.parseHex(input[i])
                    if (single == -1) {
                        break
                    }
                    // Shifting by 4 per digit builds the group value from hex digits;
                    // HexUtil.parseHex returning -1 ends the group.
                    group = (group shl 4) + single
                    i++
                }
                val half = i - groupOffset
                // A group needs one to four hex digits, so an empty group or "12345" makes the
                // whole address invalid.
                if (half == 0 || half > 4) {
                    return null
                }
                // Each group is stored high byte first.
                address[j++] = (group ushr 8 and 255).toByte()
                address[j++] = (group and 255).toByte()
            }
            // Fewer than 16 bytes is only valid when "::" was seen. The bytes written after
            // compress move to the end and the gap is zeroed: for "1::2", j = 6 and compress = 4,
            // so bytes 4-5 move to 14-15 and bytes 4-13 become zero, giving 1:0:0:0:0:0:0:2.
            if (j != address.size) {
                if (compress == -1) {
                    return null
                }
                val rotateStep = j - compress
                System.arraycopy(address, compress, address, address.size - rotateStep, rotateStep)
                Arrays.fill(address, compress,  compress + (16 - j), 0.toByte())
            }
            return InetAddress.getByAddress(address)
        }

        @JvmStatic
        fun stripNewlines(origin: String): String {
            // "\r\n" is removed before "\n" so that no lone '\r' is left behind; a lone '\r'
            // elsewhere is kept.
            return origin.replace("\r\n", "").replace("\n", "")
        }

        @JvmStatic
        fun getToday(): t {
            val today = t(3)
            val date = Date()
            // Date counts years from 1900 and months from 0, hence the +1900 and +1; date is the
            // day of the month, taken in the device's default time zone.
            today.b = date.year + 1900
            today.c = date.month + 1
            today.d = date.date
            return today
        }

        // Return collection of all the decorations
        @JvmStatic
        fun getDecorations(): ArrayList<DecorationItem> {
            // Builds a new list of new items on each call, so callers may change it freely. The
            // list order is the order below, not the order of the ids, which are 1 to 12, each
            // used once. Items that never set featured or animated keep DecorationItem's own
            // defaults.
            val dictionaryArray = ArrayList<DecorationItem>()
            var item = DecorationItem()
            item.imageRes = 2131230945
            item.zipName = "deco_gif_1.zip"
            item.featured = true
            item.iconName = "icon_gif_1"
            item.animated = true
            item.id = 3
            dictionaryArray.add(item)

            item = DecorationItem()
            item.imageRes = 2131230940
            item.zipName = "deco_aixin.zip"
            item.featured = true
            item.iconName = "deco_aixin"
            item.id = 1
            dictionaryArray.add(item)

            item = DecorationItem()
            item.imageRes = 2131230946
            item.zipName = "deco_gif_2.zip"
            item.featured = true
            item.iconName = "deco_gif_2"
            item.animated = true
            item.id = 9
            dictionaryArray.add(item)

            item = DecorationItem()
            item.imageRes = 2131230947
            item.zipName = "deco_gif_3.zip"
            item.featured = true
            item.iconName = "deco_gif_3"
            item.animated = true
            item.id = 10
            dictionaryArray.add(item)

            item = DecorationItem()
            item.imageRes = 2131230944
            item.zipName = "deco_gezi.zip"
            item.iconName = "deco_gezi"
            item.id = 2
            dictionaryArray.add(item)

            item = DecorationItem()
            item.imageRes = 2131230948
            item.zipName = "deco_gou.zip"
            item.iconName = "deco_gou"
            item.id = 4
            item.featured = true
            dictionaryArray.add(item)

            // Male business card
            item = DecorationItem()
            item.imageRes = 2131230950
            item.zipName = "deco_mingpian_nan.zip"
            item.featured = true
            item.iconName = "deco_mingpian_nan"
            item.animated = false
            item.id = 11
            dictionaryArray.add(item)

            // Female business card
            item = DecorationItem()
            item.imageRes = 2131230951
            item.zipName = "deco_mingpian_nv.zip"
            item.featured = true
            item.iconName = "deco_mingpian_nv"
            item.animated = false
            item.id = 12
            dictionaryArray.add(item)

            item = DecorationItem()
            item.imageRes = 2131230949
            item.zipName = "deco_blue.zip"
            item.iconName = "deco_blue"
            item.id = 7
            dictionaryArray.add(item)

            item = DecorationItem()
            item.imageRes = 2131230943
            item.zipName = "deco_powder.zip"
            item.iconName = "deco_powder"
            item.id = 5
            dictionaryArray.add(item)

            item = DecorationItem()
            item.imageRes = 2131230952
            item.zipName = "deco_purple.zip"
            item.iconName = "deco_purple"
            item.id = 6
            dictionaryArray.add(item)

            item = DecorationItem()
            item.imageRes = 2131230941
            item.zipName = "deco_orange.zip"
            item.iconName = "deco_orange"
            item.id = 8
            dictionaryArray.add(item)

            return dictionaryArray
        }

        @JvmStatic
        fun openCamera(): CameraHolder? {
            var camera: Camera? = null

            var cameraId = -1
            val numberOfCameras = Camera.getNumberOfCameras()
            if (numberOfCameras == 0) {
                return null
            }
            if (cameraId >= numberOfCameras) {
                return null
            }
            var index: Int
            index = 0
            // Picks the first camera whose facing, mapped through FacingMap.facingValues(2),
            // equals 1; if none does, index ends equal to the count and camera 0 is used.
            while (index < numberOfCameras) {
                val cameraInfo = Camera.CameraInfo()
                Camera.getCameraInfo(index, cameraInfo)
                val facingMap: Int = FacingMap.facingValues(2)[cameraInfo.facing]
                if (facingMap == 1) {
                    break
                }
                index++
            }
            cameraId = if (index != numberOfCameras) index else 0
            val cameraInfo = Camera.CameraInfo()
            Camera.getCameraInfo(cameraId, cameraInfo)
            // Camera.open throws a RuntimeException when the camera cannot be opened, so callers
            // must be ready for that as well as for null.
            camera = Camera.open(cameraId)
            return if (camera == null) {
                null
            } else {
                // The holder gets the open camera, and whoever receives it is responsible for
                // releasing it; the facing is mapped the same way as in the search above, and the
                // orientation is the sensor's.
                CameraHolder(cameraId, camera, FacingMap.facingValues(2)[cameraInfo.facing], cameraInfo.orientation)
            }
        }

        @JvmStatic
        fun parseDate(inputNumber: Int, origianlString: String): Long {
            var first: Int = findNextBoundary(origianlString, 0, inputNumber, false)
            val matcherEnable: Matcher = DatePatterns.TIME_PATTERN.matcher(origianlString)
            var year = -1
            var month = -1
            var day = -1
            var hours = -1
            var minutes = -1
            var seconds = -1
            while (first < inputNumber) {
                val second: Int = findNextBoundary(origianlString, first + 1, inputNumber, true)
                // region limits matches() to the current token, and usePattern swaps patterns on
                // the same matcher without losing that region.
                matcherEnable.region(first, second)

                // Each token fills the first still unset field whose pattern it matches
                if (hours == -1 && matcherEnable.usePattern(DatePatterns.TIME_PATTERN).matches()) {
                    hours = matcherEnable.group(1).toInt()
                    minutes = matcherEnable.group(2).toInt()
                    seconds = matcherEnable.group(3).toInt()
                } else if (day == -1 && matcherEnable.usePattern(DatePatterns.DAY_OF_MONTH_PATTERN).matches()) {
                    day = matcherEnable.group(1).toInt()
                } else if (month == -1 && matcherEnable.usePattern(DatePatterns.MONTH_PATTERN).matches()) {
                    val monthName = matcherEnable.group(1).lowercase(Locale.US)
                    month = DatePatterns.MONTH_PATTERN.pattern().indexOf(monthName) / 4
                } else if (year == -1 && matcherEnable.usePattern(DatePatterns.YEAR_PATTERN).matches()) {
                    year = matcherEnable.group(1).toInt()
                }
                first = findNextBoundary(origianlString, second + 1, inputNumber, false)
            }
            // Translate a 2-digit year to 1970..2069
            if ((year in 70..99)) {
                year += 1900
            }
            if ((year in 0..69)) {
                year += 2000
            }
            // Every missing or out-of-range field ends in an IllegalArgumentException carrying
            // "Failed requirement.".
            require((year >= 1601)) { "Failed requirement." }
            require((month != -1)) { "Failed requirement." }
            require((1 <= day) && (31 >= day)) { "Failed requirement." }
            require((hours >= 0) && (23 >= hours)) { "Failed requirement." }
            require((minutes >= 0) && (59 >= minutes)) { "Failed requirement." }
            require((seconds >= 0) && (59 >= seconds)) { "Failed requirement." }
            val calendarEnable: Calendar = GregorianCalendar(HexUtil.UTC)
            // With leniency off, an impossible day such as 31 in a 30-day month makes timeInMillis
            // throw IllegalArgumentException instead of rolling into the next month.
            calendarEnable.isLenient = false
            // The numeric fields are the Calendar constants YEAR, MONTH, DAY_OF_MONTH,
            // HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND; MONTH is zero-based, hence month - 1.
            // The zone is the one held in HexUtil.UTC.
            calendarEnable.set(1, year)
            calendarEnable.set(2, month - 1)
            calendarEnable.set(5, day)
            calendarEnable.set(11, hours)
            calendarEnable.set(12, minutes)
            calendarEnable.set(13, seconds)
            calendarEnable.set(14, 0)
            return calendarEnable.timeInMillis
        }

        @JvmStatic
        fun roundToInt(value: Float): Int {
            // Rounds halves away from zero, since toInt truncates toward zero: 2.5 becomes 3.0 and
            // then 3, -2.5 becomes -3, and -2.4 becomes -2.9 and then -2. NaN gives 0 and values
            // beyond the Int range saturate at its bounds.
            return (value + if ((value < 0)) -0.5f else 0.5f).toInt()
        }

        @JvmStatic
        fun resumeCoroutine(
            completion: Continuation<*>,
            coroutine: AbstractCoroutine<*>
        ) {
            try {
                // Passes completion through m0_2.j and resumes what it returns with Unit. Any
                // throwable is first delivered to coroutine as a failure and then rethrown, so
                // both the coroutine and the caller see it.
                val intercepted = m0_2.j(completion)
                ContinuationResumer.resumeContinuation(Unit, intercepted)
            } catch (e: Throwable) {
                coroutine.resumeWith(Result.failure(e))
                throw e
            }
        }

        @JvmStatic
        fun startCoroutine(
            receiver: PairFunction,
            coroutine: AbstractCoroutine<*>,
            completion: AbstractCoroutine<*>
        ) {
            try {
                // Builds a continuation from receiver, coroutine and completion through m0_2, then
                // starts it with Unit; on any throwable, completion is resumed with the failure
                // before the throwable is rethrown.
                val intercepted = m0_2.j(m0_2.d(receiver, coroutine, completion))
                ContinuationResumer.startContinuation(Unit, intercepted)
            } catch (e: Throwable) {
                completion.resumeWith(Result.failure(e))
                throw e
            }
        }

        @JvmStatic
        fun sum(array: IntArray): Int {
            // An empty array gives 0; overflow wraps silently, as Int addition does.
            var sum = 0
            for (value in array) {
                sum += value
            }
            return sum
        }

        /**
         * Returns a canonical host, or null when the input is invalid. Input containing ':' is
         * treated as an IPv6 literal, with or without square brackets; anything else goes through
         * IDN conversion and a character check.
         */
        @JvmStatic
        fun canonicalizeHost(input: String): String? {
            var prepare: String? = null
            if (input.contains(":")) {
                val address: InetAddress? = if (input.startsWith("[") && input.endsWith("]", false)) {
                    parseIpv6(1, input.length - 1, input)
                } else {
                    parseIpv6(0, input.length, input)
                }
                if (address == null) {
                    return prepare
                }
                val findMin = address.address
                if (findMin.size == 16) {
                    var findMax = -1 // Stays -1 when no run of zero groups is long enough
                    var findMinCount = 0
                    var findMaxCount: Int
                    var i = 0

                    // Looking for the longest segment of 0000 in the segment array
                    while (i < findMin.size) {
                        // Find the boundaries of this run
                        findMaxCount = i
                        // Measures the run of zero groups that starts at i, two bytes at a time;
                        // findMaxCount stays even, so findMaxCount + 1 is at most 15.
                        while (findMaxCount < 16 && findMin[findMaxCount].toInt() == 0 && findMin[findMaxCount + 1].toInt() == 0) {
                            findMaxCount += 2
                        }
                        // Compare the length of this run of the address, and if
                        // it's larger than the other run, record it as a larger run
                        val currentRunLength = findMaxCount - i
                        // Only runs of at least two groups (4 bytes) are collapsed, and the strict
                        // > keeps the first of equal runs. For 1:0:0:2:0:0:0:3, the run at byte 2
                        // has length 4 and the one at byte 8 has length 6, so the output is
                        // "1:0:0:2::3".
                        if (currentRunLength > findMinCount && currentRunLength >= 4) {
                            findMax = i
                            findMinCount = currentRunLength
                        }
                        // Skipping two bytes past the run's end is safe because the group there is
                        // non-zero or lies past the end.
                        i = findMaxCount + 2
                    }
                    // Write the groups as hex, collapsing the longest zero run into "::"
                    val result = TextBuffer()
                    i = 0
                    while (i < findMin.size) {
                        // The run start writes one separator and jumps past the run; the group
                        // after it adds its own separator, giving "::". When the run reaches the
                        // end, the second separator is written here, so 1:0:0:0:0:0:0:0 prints as
                        // "1::" and ::1 as "::1".
                        if (i == findMax) {
                            result.writeByte(58)
                            i += findMinCount
                            if (i == 16) {
                                result.writeByte(58)
                            }
                            continue
                        }
                        if (i > 0) {
                            result.writeByte(58)
                        }
                        val group = (findMin[i].toInt() and 0xff shl 8) or (findMin[i + 1].toInt() and 0xff)
                        val aux = HexUtil.BYTES
                        result.writeHex(group)
                        i += 2
                    }
                    return result.readText()
                } else {
                    if (findMin.size != 4) {
                        throw AssertionError("Invalid IPv6 address: '$input'")
                    }
                    return address.hostAddress
                }
            }
            try {
                // IDN.toASCII turns Unicode labels into their ASCII form and throws
                // IllegalArgumentException on invalid labels, which is caught below and returns
                // null. Lowercasing with Locale.US avoids locale-specific case rules, so
                // "Example.COM" becomes "example.com".
                val requirePunycode = IDN.toASCII(input).lowercase(Locale.US)
                return if (requirePunycode.isEmpty()) {
                    prepare
                } else {
                    val containsInvalidHostnameAsciiCodes = requirePunycode.length
                    var index = 0
                    while (true) {
                        if (index >= containsInvalidHostnameAsciiCodes) {
                            // Valid host name
                            prepare = requirePunycode
                            break
                        } else {
                            val lookupResult = requirePunycode[index]
                            // Any control or non-ASCII character leaves prepare null, so the
                            // method returns null.
                            if (lookupResult <= '\u001f' || lookupResult >= '\u007f') {
                                // Host name contains control or non-ASCII characters
                                break
                            } else if (" #%/:?@[\\]".indexOf(lookupResult) != -1) {
                                // Host name contains disallowed characters
                                break
                            } else {
                                index++
                            }
                        }
                    }
                    prepare
                }
            } catch (e: IllegalArgumentException) {
                return null
            }
        }

        @JvmStatic
        fun findFaceValue(value: Int): Int {
            // Returns value + 1 for values 0 to 5 and 1 for anything else: 3 gives 4, while 6 and
            // -1 both give 1.
            val type = intArrayOf(1, 2, 3, 4, 5, 6)
            for (type_index in 0..5) {
                val a = type[type_index]
                if (a - 1 == value) {
                    return a
                }
            }
            return 1
        }

        @JvmStatic
        fun compareAndSetLoop(
            field: AtomicReferenceFieldUpdater<K_2, Any?>,
            from: K_2,
            state: Any?,
            update: Any?
        ): Boolean {
            // Retries the compare-and-set while the field still holds state by reference; returns
            // true once the swap succeeds and false once another thread has stored a different
            // value.
            do {
                if (field.compareAndSet(from, state, update)) {
                    return true
                }
            } while (field.get(from) === state || field.get(from) === state)
            return false
        }
    }
    /**
     * Each concrete subclass must implement these two members; no companion helper calls them.
     */
    abstract fun handle(result: String): Unit
    abstract fun transform(key: String, values: List<*>): List<*>
}
