#!/usr/bin/env bash
# The Android Gradle plugin's part of the build, for Maven: puts each AAR's classes on the class
# path (test-only AARs on the test class path), links the app's resources with the libraries' into
# one resource table with Debian's aapt, compiles the libraries' R classes, checks that the
# checked-in R.java holds the ids that aapt gave, and tells Robolectric where the table is.
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")/.."
t=target
res=(-S src/main/res)
packages=()
for scope in main test; do
    classes=$t/classes
    [ $scope = test ] && classes=$t/test-classes
    mkdir -p "$classes"
    for aar in "$t"/aar/$scope/*.aar; do
        dir=$t/aar/unpacked/$(basename "$aar" .aar)
        rm -rf "$dir"
        mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes"
        [ $scope = test ] && continue
        if [ -d "$dir/res" ]; then
            # aapt v1 does not know aapt2's <id name="x"/>.
            { grep -rlZ '<id name=' "$dir/res" || true; } | xargs -0 -r sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g'
            res+=(-S "$dir/res")
        fi
        if [ -s "$dir/R.txt" ]; then
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
        fi
    done
done

generated=$t/generated-r
rm -rf "$generated"
mkdir -p "$generated"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$generated" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -F $t/resources.ap_
mv "$generated/com/ixmevio/guide/R.java" $t/aapt-R.java
javac -nowarn -d $t/classes $(find "$generated" -name R.java)

ids() {
    awk '/class/ { type = $(NF - 1) } /int [A-Za-z_0-9]+ *=/ { gsub(/[ ;]/, ""); sub(/.*int/, ""); print type "." $0 }' "$1" | LC_ALL=C sort -t= -k1,1
}
LC_ALL=C join -t= <(ids src/main/java/com/ixmevio/guide/R.java) <(ids $t/aapt-R.java) |
    awk -F= '$2 != $3 { print "R.java gives " $1 " " $2 ", aapt gave it " $3; wrong = 1 } END { exit wrong }'

mkdir -p $t/test-classes/com/android/tools
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.ixmevio.guide\n' \
    "$PWD/src/main/AndroidManifest.xml" "$PWD/$t/resources.ap_" > $t/test-classes/com/android/tools/test_config.properties
