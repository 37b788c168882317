package com.evnevo.statistic.core.bean

/** The statistics server's answer: sc "success" when the upload was stored, m a message. */
class QBResponse(var sc: String? = null, var m: String? = null)
