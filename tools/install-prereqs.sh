#!/bin/sh
# One-time machine setup (Debian 12): aapt and the framework resources it links against.
# JDK 17 and Maven 3.8 are assumed present.
set -e
if command -v aapt >/dev/null && [ -e /usr/share/android-framework-res/framework-res.apk ] && command -v unzip >/dev/null; then
  exit 0
fi
apt-get update
apt-get install -y --no-install-recommends aapt android-framework-res unzip
