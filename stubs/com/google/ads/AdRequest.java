// Stand-in for the banner ad SDK's AdRequest: the real SDK is not served here. It carries nothing.
package com.google.ads;

public class AdRequest {
}
