// Stand-in for EasyFloat (com.lzf.easyfloat.enums.ShowPattern): where a float shows; FOREGROUND =
// over the app's own screen.
package com.lzf.easyfloat.enums;

public enum ShowPattern {
    FOREGROUND
}
