package com.cytaria.clear.thunder.bean

/** The feedback body sent to feedback/add. */
class FeedbackqBean(var content: String = "", var contact: String = "")
