#!/usr/bin/env bash
# Called by maven-antrun-plugin in generate-sources (also runnable by hand after `mvn initialize`).
# 1. unpacks the AARs that maven-dependency-plugin copied to target/aar-files/{main,test}
# 2. puts their classes.jar (+ libs/*.jar) into target/classes (main) / target/test-classes (test-only)
# 3. sanitises the libraries' res/ for aapt v1 (tools/sanitize_res.py)
# 4. runs aapt v1: R.java for the app package + every library package, and target/aapt/resources.ap_
# Env: BASEDIR (project dir), TARGET (build dir), AAR_FILES (default $TARGET/aar-files), PKG (app package), FRAMEWORK_RES,
#      CLASSES_OUT (default $TARGET/classes), AAR_CLASSES_JAR (optional: also zip AAR classes into a jar)
set -euo pipefail
shopt -s nullglob
BASEDIR=${BASEDIR:-$(pwd)}
TARGET=${TARGET:-$BASEDIR/target}
AAR_FILES=${AAR_FILES:-$TARGET/aar-files}
PKG=${PKG:?set PKG to the app package}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
CLASSES_OUT=${CLASSES_OUT:-$TARGET/classes}
AAR_DIR=$TARGET/aar
R_DIR=$TARGET/generated-sources/r
OUT=$TARGET/aapt

rm -rf "$AAR_DIR" "$R_DIR" "$OUT"
mkdir -p "$AAR_DIR" "$R_DIR" "$OUT" "$CLASSES_OUT" "$TARGET/test-classes"

unpack_classes() {  # $1 = unpacked AAR dir, $2 = class output dir
  local j
  for j in "$1"/classes.jar "$1"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qqo "$j" -d "$2"
  done
  # multi-release / module descriptors of the jars must not end up in a class directory
  rm -rf "$2/META-INF/versions" "$2/module-info.class" "$2/META-INF/MANIFEST.MF"
}

manifest_package() {  # $1 = AndroidManifest.xml
  sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1
}

res_args=()   # -S for every library with resources, in dependency-list order
pkgs=()       # library packages whose R class we must generate
for f in "$AAR_FILES"/main/*.aar; do
  n=$(basename "$f" .aar)
  unzip -qqo "$f" -d "$AAR_DIR/$n"
  unpack_classes "$AAR_DIR/$n" "$CLASSES_OUT"
  [ -d "$AAR_DIR/$n/res" ] && res_args+=(-S "$AAR_DIR/$n/res")
  # an AAR whose R.txt is empty never references its R class: no R.java needed
  if [ -s "$AAR_DIR/$n/R.txt" ] || { [ ! -e "$AAR_DIR/$n/R.txt" ] && [ -d "$AAR_DIR/$n/res" ]; }; then
    pkgs+=("$(manifest_package "$AAR_DIR/$n/AndroidManifest.xml")")
  fi
done

# the payment SDK's stand-in in stubs/ reads its own R class
pkgs+=(com.cashfree.pg.core)

# AARs that only the tests bring (androidx.test:monitor etc. from Robolectric)
for f in "$AAR_FILES"/test/*.aar; do
  n=$(basename "$f" .aar)
  [ -e "$AAR_FILES/main/$n.aar" ] && continue
  mkdir -p "$AAR_DIR/test-only/$n"
  unzip -qqo "$f" -d "$AAR_DIR/test-only/$n"
  unpack_classes "$AAR_DIR/test-only/$n" "$TARGET/test-classes"
done

if [ -n "${AAR_CLASSES_JAR:-}" ]; then
  rm -f "$AAR_CLASSES_JAR"
  (cd "$CLASSES_OUT" && zip -qr "$AAR_CLASSES_JAR" .)
fi

lib_res=("$AAR_DIR"/*/res)
if [ ${#lib_res[@]} -gt 0 ]; then
  python3 "$BASEDIR/tools/sanitize_res.py" "${lib_res[@]}"
fi

# stub "android" package: framework resources newer than the API-29 framework-res.apk
# (android:lStar, @android:color/system_*), with their real ids (tools/gen_android_stub.py)
aapt package -f -x -M "$BASEDIR/android-stub/AndroidManifest.xml" -S "$BASEDIR/android-stub/res" \
  -F "$OUT/android-stub.apk"

extra=$(printf '%s\n' "${pkgs[@]}" | grep -vx "$PKG" | sort -u | paste -sd: -)
app_res=()
[ -d "$BASEDIR/src/main/res" ] && app_res=(-S "$BASEDIR/src/main/res")
# aapt v1 knows no res/navigation: compile the graphs as res/xml (NavInflater reads them with
# getXml), and give the app's R a navigation class with their ids (tools/nav_r.py)
if [ -d "$BASEDIR/src/main/res/navigation" ]; then
  mkdir -p "$OUT/app-res"
  cp -r "$BASEDIR/src/main/res/." "$OUT/app-res/"
  mkdir -p "$OUT/app-res/xml"
  # a graph names destinations before it declares them: aapt v1 wants "@+id/" there
  for g in "$OUT/app-res/navigation/"*.xml; do sed 's/="@id\//="@+id\//g' "$g" > "$OUT/app-res/xml/$(basename "$g")"; done
  rm -rf "$OUT/app-res/navigation/"*
  rmdir "$OUT/app-res/navigation"
  grep -rl '@navigation/' "$OUT/app-res" | xargs -r sed -i 's/@navigation\//@xml\//g'
  app_res=(-S "$OUT/app-res")
fi
assets=()
[ -d "$BASEDIR/src/main/assets" ] && assets=(-A "$BASEDIR/src/main/assets")

# the stub must come before framework-res.apk (else android:lStar loses its format)
rc=0
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -I "$OUT/android-stub.apk" -I "$FRAMEWORK_RES" \
  "${app_res[@]}" "${res_args[@]}" "${assets[@]}" \
  --custom-package "$PKG" --extra-packages "$extra" \
  -J "$R_DIR" --output-text-symbols "$OUT" \
  -F "$OUT/resources.ap_" > "$OUT/aapt.log" 2>&1 || rc=$?
# the stub/framework merge prints harmless ResourceType warnings: hide them
grep -vE 'beyond type entryCount|entry count inconsistent|ANDROID_AAPT_IGNORE' "$OUT/aapt.log" || true
if [ $rc -ne 0 ]; then echo "aapt failed with exit code $rc" >&2; exit $rc; fi
python3 "$BASEDIR/tools/trim_r.py" "$AAR_DIR" "$R_DIR" "$PKG"
[ -d "$BASEDIR/src/main/res/navigation" ] && python3 "$BASEDIR/tools/nav_r.py" "$BASEDIR/src/main/res/navigation" "$R_DIR/${PKG//.//}/R.java"
echo "aapt-r.sh: $((${#res_args[@]} / 2)) library res dirs, $(find "$R_DIR" -name R.java | wc -l) R.java files, resources.ap_ $(stat -c %s "$OUT/resources.ap_") bytes"
