/*
 * Latitude and longitude parsed as doubles; each stays null until its element is read.
 */
package bods.xml;

public final class CoordinatesHolder {

    public Double latitude;

    public Double longitude;
}
