/*
 * An immutable pair of an update type and an asset-pack-deletion flag, with value-based equals,
 * hashCode and toString. newBuilder seeds a builder with defaults.
 */
package appupdate;

/** Options for app update flow. */
public final class AppUpdateOptions {
  public final int appUpdateType;
  public final boolean allowAssetPackDeletion;

  public AppUpdateOptions(int appUpdateType, boolean allowAssetPackDeletion) {
    this.appUpdateType = appUpdateType;
    this.allowAssetPackDeletion = allowAssetPackDeletion;
  }

  /** Creates a builder with update type 1 and asset pack deletion not allowed. */
  public static AppUpdateOptionsBuilder newBuilder() {
    AppUpdateOptionsBuilder builder = new AppUpdateOptionsBuilder();
    builder.appUpdateType = 1;
    // ORs 1 and then 2 into the builder's setFlags mask, one bit for each field assigned here.
    byte flags = (byte) (1 | builder.setFlags);
    builder.allowAssetPackDeletion = false;
    builder.setFlags = (byte) (flags | 2);
    return builder;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality compares both fields; any other class, or null, is unequal.
    if (o instanceof AppUpdateOptions) {
      AppUpdateOptions other = (AppUpdateOptions) o;
      int otherType = other.appUpdateType;
      if (this.appUpdateType == otherType
          && allowAssetPackDeletion == other.allowAssetPackDeletion) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The type is XORed with a fixed constant and multiplied by the prime 1000003, then XORed with
    // 1231 for true or 1237 for false, as Boolean.hashCode does, so equal options hash equally.
    return (appUpdateType ^ 0xf4243) * 1000003 ^ (true != allowAssetPackDeletion ? 1237 : 1231);
  }

  @Override
  public final String toString() {
    return "AppUpdateOptions{appUpdateType="
        + appUpdateType
        + ", allowAssetPackDeletion="
        + allowAssetPackDeletion
        + "}";
  }
}
