#!/bin/bash
# Unpacks every AAR that maven-dependency-plugin copied, puts each classes.jar's classes in
# target/classes, then makes R (for the app, com.cytadex.commons and each AAR package with
# resources) and the compiled resources (target/app.ap_) with Debian's aapt, and writes the
# test_config.properties through which Robolectric loads them.
set -euo pipefail
target=$1
base=$(pwd)
cd "$target"
mkdir -p classes aars generated-sources/r test-classes/com/android/tools
res_args=()
# Layouts that only the tests inflate.
if [ -d "$base/src/test/res" ]; then
    res_args+=(-S "$base/src/test/res")
fi
packages=com.cytadex.commons
for f in aar-files/*.aar; do
    d=aars/$(basename "$f" .aar)
    mkdir -p "$d"
    unzip -qo "$f" -d "$d"
    if [ -f "$d/classes.jar" ]; then
        unzip -qo "$d/classes.jar" -d classes -x 'META-INF/*'
    fi
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        res_args+=(-S "$d/res")
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
        packages="$packages:$pkg"
    fi
done
aapt package -f -m --auto-add-overlay \
    -J generated-sources/r \
    -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -F app.ap_ \
    --extra-packages "$packages"
cat > test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$target/app.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.cytadex.carpool
PROPS
