#!/bin/sh
# Run by Maven at generate-sources, after the AARs were copied to target/aars and target/test-aars:
# puts each AAR's classes on the class path and makes R and the resource package with aapt.
set -e
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aar-x
mkdir -p $t/classes $t/test-aar-classes $t/generated-sources/r
res=""
packages=""
# The glob sorts androidx.* before com.android.support.*, so where both hold a class the support
# copy, unpacked later, wins.
for kind in aars test-aars; do
    out=$t/classes
    [ $kind = test-aars ] && out=$t/test-aar-classes
    for aar in $t/$kind/*.aar; do
        [ -f "$aar" ] || continue
        dir=$t/aar-x/$(basename "$aar" .aar)
        mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d $out
        done
        [ $kind = aars ] || continue
        package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        packages="$packages${packages:+:}$package"
        # androidx res re-declares support 28's attrs; its R still comes through --extra-packages.
        case "$aar" in
            */androidx.*) ;;
            *) [ -d "$dir/res" ] && res="$res -S $dir/res" ;;
        esac
    done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$packages" \
    -J $t/generated-sources/r -F $t/wordsbond.ap_
