/*
 * English bundle: it adds no entries and inherits every pair from AsNavArb.
 */
package oracle.jdeveloper.asnav.res;

public class AsNavArb_en extends AsNavArb {
}
