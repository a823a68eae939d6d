#!/usr/bin/env bash
# Prepares the Android bits that plain Maven cannot do, for `mvn test`:
#   1. unpacks every AAR dependency (list written by maven-dependency-plugin:build-classpath)
#   2. rewrites AAR res/ files that use aapt2-only syntax so that aapt (v1) accepts them
#   3. copies each AAR's classes.jar (+ libs/*.jar) classes into target/classes
#      (test-only AARs into target/test-classes) so javac and surefire see them
#   4. runs aapt once: R.java for the app package and the binary resource apk for Robolectric;
#      every AAR package that has an R.txt gets a small R that inherits the app's ids
#   5. writes com/android/tools/test_config.properties for Robolectric
# All inputs come from environment variables set by exec-maven-plugin in pom.xml.
set -euo pipefail

: "${AAPT:=aapt}"
: "${AAPT_INCLUDE:?framework to link against (aapt -I): framework-res.apk, or a dir with resources.arsc + AndroidManifest.xml}"
: "${MAX_RES_API:=29}"          # drop AAR res dirs qualified -vNN with NN > this (cannot link)
: "${MANIFEST:?}" "${RES_DIR:?}" "${BUILD_DIR:?}" "${CLASSES_DIR:?}" "${TEST_CLASSES_DIR:?}"
: "${GEN_DIR:?}" "${RES_APK:?}" "${MAIN_AARS:?}" "${TEST_AARS:?}"

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -e "$AAPT_INCLUDE" ] || { echo "missing $AAPT_INCLUDE (apt-get install android-framework-res)" >&2; exit 1; }

AAR_DIR="$BUILD_DIR/aar"
# AAR classes are copied into target/classes: when the AAR set changes (version bump, profile
# switch, an edit of this script) start from empty output dirs so no old class or stale
# rewritten resource survives
aar_set="$(cat "$MAIN_AARS" "$TEST_AARS" 2>/dev/null || true) $AAPT_INCLUDE $MAX_RES_API $(cksum < "$0")"
stamp="$BUILD_DIR/aar-set.last"
copy_classes=true
if [ -f "$stamp" ] && [ "$(cat "$stamp")" != "$aar_set" ]; then
  echo "AAR set changed: emptying $CLASSES_DIR, $TEST_CLASSES_DIR, $GEN_DIR"
  rm -rf "$CLASSES_DIR" "$TEST_CLASSES_DIR" "$GEN_DIR" "$AAR_DIR"
elif [ -f "$stamp" ] && [ -d "$CLASSES_DIR" ] && [ -d "$TEST_CLASSES_DIR" ]; then
  copy_classes=false                     # warm build: AAR classes are already in place
fi
mkdir -p "$AAR_DIR" "$CLASSES_DIR" "$TEST_CLASSES_DIR" "$GEN_DIR"

# build-classpath writes one ':'-separated line (or nothing when there is no AAR)
read_list() { [ -s "$1" ] && tr ':' '\n' < "$1" | grep -v '^$' || true; }
mapfile -t main_aars < <(read_list "$MAIN_AARS")
mapfile -t all_test_aars < <(read_list "$TEST_AARS")

sanitize_res() {   # make AGP/aapt2-era resources acceptable to aapt 1
  local res="$1" d api
  for d in "$res"/*-v[0-9]*; do          # e.g. values-v31 needs @android:color/system_* (API 31)
    [ -d "$d" ] || continue
    api=$(sed -nE 's/.*-v([0-9]+)(-.*)?$/\1/p' <<<"${d##*/}")
    if [ -n "$api" ] && [ "$api" -gt "$MAX_RES_API" ]; then echo "  dropping ${d#$AAR_DIR/} (API $api > $MAX_RES_API)"; rm -rf "$d"; fi
  done
  find "$res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]*)">(-?[0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
  find "$res" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
  # <macro> (material >= 1.9): inline every @macro/name reference, then drop the definitions
  if grep -rqs '<macro ' "$res"; then
    find "$res" -name '*.xml' | perl -e '   # perl-base only (Debian: always installed)
      my (%m, @f); chomp(@f = <STDIN>);
      for my $x (grep { m{/values[^/]*/} } @f) { local (@ARGV, $/) = ($x); my $t = <>;
        $m{$1} = $2 while $t =~ /<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/gs }
      for my $x (@f) { local (@ARGV, $/) = ($x); my $t = <>; my $o = $t;
        $t =~ s/[ \t]*<macro\s+name="[^"]+"\s*>.*?<\/macro>\n?//gs;
        for (1..5) { last unless $t =~ s{\@macro/([\w.]+)}{exists $m{$1} ? $m{$1} : "\@macro/$1"}ge }
        if ($t ne $o) { open my $w, ">", $x or die; print $w $t; close $w } }'
  fi
}

unpack_aar() {     # $1 = aar file; prints the unpacked directory
  local aar="$1" dir="$AAR_DIR/$(basename "$1" .aar)"
  if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir" -x 'lint.jar' 'annotations.zip' 2>&1 | { grep -v 'excluded filename not matched' >&2 || true; }
    [ -d "$dir/res" ] && sanitize_res "$dir/res" >&2
    touch "$dir/.unpacked"
  fi
  echo "$dir"
}

add_classes() {    # $1 = unpacked aar dir, $2 = class output dir
  local j
  $copy_classes || return 0
  for j in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -q -o "$j" -d "$2" -x 'META-INF/*' 2>&1 | { grep -v 'excluded filename not matched' >&2 || true; }
  done
}

res_args=(-S "$RES_DIR")
packages=()
app_pkg=$(sed -nE 's/.*[[:space:]]package="([^"]+)".*/\1/p' "$MANIFEST" | head -1)
declare -A is_main=()
for aar in "${main_aars[@]}"; do
  is_main["$aar"]=1
  dir=$(unpack_aar "$aar")
  add_classes "$dir" "$CLASSES_DIR"
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")     # dependency order = overlay priority
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -nE 's/.*[[:space:]]package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && [ "$pkg" != "$app_pkg" ] && packages+=("$pkg")
  fi
done
for pkg in ${EXTRA_R_PACKAGES:-}; do packages+=("$pkg"); done   # own modules whose res live in the app's res
for aar in "${all_test_aars[@]}"; do      # test-only AARs (androidx.test:monitor, ...): classes only
  [ -n "${is_main[$aar]:-}" ] && continue
  dir=$(unpack_aar "$aar")
  add_classes "$dir" "$TEST_CLASSES_DIR"
done

extra=()                                 # LIBRARY_R=full: aapt writes a full R per library
if [ "${LIBRARY_R:-inherit}" = full ] && [ ${#packages[@]} -gt 0 ]; then
  extra=(--extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)")
fi

tmp_gen="$BUILD_DIR/aapt-gen.tmp"
rm -rf "$tmp_gen"; mkdir -p "$tmp_gen" "$(dirname "$RES_APK")"
asset_args=()
[ -n "${ASSETS_DIR:-}" ] && [ -d "$ASSETS_DIR" ] && asset_args=(-A "$ASSETS_DIR")
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" "${res_args[@]}" "${asset_args[@]}" -I "$AAPT_INCLUDE" \
  -J "$tmp_gen" "${extra[@]}" -F "$RES_APK"

# Library R classes. aapt --extra-packages would write a full copy of the app's R.java (all
# resources, ~2 MB with material) for every library package, and javac then compiles each one.
# Instead the app's R.* nested classes are made non-final and every library gets a tiny R whose
# nested classes extend them: library bytecode does getstatic androidx/appcompat/R$attr.x, and
# the JVM resolves a static field through the superclass.
# (LIBRARY_R=full is the fallback for a library that reflects on its R with getDeclaredField.)
if [ "${LIBRARY_R:-inherit}" != full ]; then
app_r="$tmp_gen/${app_pkg//.//}/R.java"
sed -i 's/^    public static final class \([a-z]*\) {/    public static class \1 {/' "$app_r"
kinds=$(sed -n 's/^    public static class \([a-z]*\) {/\1/p' "$app_r")
for pkg in $(printf '%s\n' "${packages[@]}" | sort -u); do
  f="$tmp_gen/${pkg//.//}/R.java"; mkdir -p "$(dirname "$f")"
  { echo "/* generated by tools/android-resources.sh: ids live in $app_pkg.R */"
    echo "package $pkg;"
    echo "public final class R {"
    echo "    private R() {}"
    for k in $kinds; do echo "    public static final class $k extends $app_pkg.R.$k { private $k() {} }"; done
    echo "}"; } > "$f"
done
fi

# copy R.java files only when they changed, so a warm build does not recompile everything
( cd "$GEN_DIR" && find . -name '*.java' ) | while read -r f; do
  [ -f "$tmp_gen/$f" ] || rm -f "$GEN_DIR/$f"
done
( cd "$tmp_gen" && find . -name '*.java' ) | while read -r f; do
  mkdir -p "$GEN_DIR/$(dirname "$f")"
  cmp -s "$tmp_gen/$f" "$GEN_DIR/$f" || cp "$tmp_gen/$f" "$GEN_DIR/$f"
done
rm -rf "$tmp_gen"

cfg="$TEST_CLASSES_DIR/com/android/tools/test_config.properties"
mkdir -p "$(dirname "$cfg")"
cat > "$cfg" <<CFG
android_merged_manifest=$MANIFEST
android_resource_apk=$RES_APK
android_custom_package=$app_pkg
CFG
printf '%s' "$aar_set" > "$stamp"
echo "aapt: ${#main_aars[@]} AARs, R classes for $app_pkg + ${#packages[@]} library packages -> $RES_APK"
