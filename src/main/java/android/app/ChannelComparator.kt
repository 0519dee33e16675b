package android.app

/** Orders OTP channels for the list: the mobile number before the e-mail address. */
class ChannelComparator : Comparator<VerifyChannel> {
    override fun compare(a: VerifyChannel, b: VerifyChannel): Int = rank(a).compareTo(rank(b))

    private fun rank(channel: VerifyChannel) = if (channel.channel.equals(ContactType.MOBILE.name, true)) 0 else 1
}
