/*
 * Names each kind of chat message, each with the string value it carries. The kinds range from
 * text and files to consultation request and dialog status events.
 */
package com.melrovio.domain.iRepositories.entity

enum class MessageType(val value: String) {
    NONE(""),
    MESSAGE("msg"),
    CONSULTATION_REQUEST_EXPIRED("consultation_request_expired"),
    CONSULTATION_REQUEST("consultation_request"),
    CONSULTATION_REQUEST_ACCEPTED("consultation_request_accepted"),
    CONSULTATION_REQUEST_PAY("consultation_request_pay"),
    CONSULTATION_REQUEST_REJECTED("consultation_request_rejected"),
    CONSULTATION_REQUEST_PAY_EXPIRED("consultation_request_pay_expired"),
    CONSULTATION_CANCEL("consultation_cancel"),
    DIALOG_AWAIT("dialog_await"),
    DIALOG_ACTIVE("dialog_active"),
    DIALOG_CLOSED("dialog_closed"),
    FILE("file"),
    NEW_DISTRIBUTED_DIALOG("new_distributed_dialog"),
    DIALOG_SUBJECT_CHANGED("dialog_subject_changed"),
    /**
     * The value is reassigned_dialog, not the dialog_ prefix its siblings use.
     */
    DIALOG_REASSIGNED("reassigned_dialog")
}
