package co.zenbevo.android.lib.agencies_api

/** Channel of an agency contact point; each has a label (PresenceKind.label). */
enum class PresenceKind {
    Telephone,
    Minicom,
    SMS,
    Fax,
    Email,
    WebPage,
    PostalAddress,
    Twitter,
    Facebook,
    GooglePlus,
    LinkedIn,
    Pinterest,
    YouTube,
    Medium,
    Instagram,
    Slack,
    Skype,
    Tumblr,
    Flickr,
    FourSquare,
    Vimeo,
    Reddit,
    RSS,
    Unsupported
}
