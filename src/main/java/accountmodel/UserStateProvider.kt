package accountmodel

/** The account manager (ZenbeVoUserManager) as the modules that follow the user's state take it. */
interface UserStateProvider
