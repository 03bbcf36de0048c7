package appupdate;

/**
 * Builder of {@link AppUpdateOptions} (Play Core's app-update options builder). setFlags records
 * which values were set: bit 1 the update type, bit 2 the asset-pack deletion flag.
 */
public final class AppUpdateOptionsBuilder {
  public int appUpdateType;
  public boolean allowAssetPackDeletion;
  public byte setFlags;

  public AppUpdateOptionsBuilder setAppUpdateType(int appUpdateType) {
    this.appUpdateType = appUpdateType;
    setFlags = (byte) (setFlags | 1);
    return this;
  }

  public AppUpdateOptionsBuilder setAllowAssetPackDeletion(boolean allowAssetPackDeletion) {
    this.allowAssetPackDeletion = allowAssetPackDeletion;
    setFlags = (byte) (setFlags | 2);
    return this;
  }

  /** Throws when the update type or the deletion flag was never set. */
  public AppUpdateOptions build() {
    if (setFlags != 3) {
      StringBuilder missing = new StringBuilder();
      if ((setFlags & 1) == 0) missing.append(" appUpdateType");
      if ((setFlags & 2) == 0) missing.append(" allowAssetPackDeletion");
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new AppUpdateOptions(appUpdateType, allowAssetPackDeletion);
  }
}
