package tw.selnevio.tgcar.base

enum class MessageType {
    Normal,
    // The dialog's confirm restarts MainActivity as the only activity.
    TokenError
}
