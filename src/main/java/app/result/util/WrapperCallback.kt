package app.result.util

/** AdsHolder under the name most callers use (URL-check callback, native-ad populate...). */
class WrapperCallback : AdsHolder {
    constructor(target: Any?, kind: Int) : super(target, kind)
    constructor(kind: Int) : super(kind)
    constructor(list: List<*>?, list1: List<*>?) : super(list, list1)
}
