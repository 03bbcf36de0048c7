package account

/** The account API user -> app UserInfo mapping ([AccountRepository.toUserInfo]) under the name TaskHandler kind 27 uses. */
typealias UserInfoMapper = AccountRepository
