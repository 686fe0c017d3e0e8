/*
 * Plain holder for a device name and an address string.
 */
package com.beltetec.ioliving.data;

public class KikkomanDevice {
    public String name;
    public String address;
}
