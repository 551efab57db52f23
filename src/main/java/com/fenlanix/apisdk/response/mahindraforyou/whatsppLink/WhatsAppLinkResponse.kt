package com.fenlanix.apisdk.response.mahindraforyou.whatsppLink

/**
 * Reply to the send-WhatsApp-link call: the server's confirmation message.
 */
data class WhatsAppLinkResponse(val message: String?)
