#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources (see pom.xml).
#  1. unzips every AAR that Maven resolved (MAIN_AARS / TEST_AARS, ':'-separated, in Maven's
#     resolution order) into target/aars/<artifactId-version>/
#  2. unpacks each AAR's classes.jar (+ libs/*.jar) into target/classes (main AARs) or
#     target/test-classes (test-scope AARs such as androidx.test:monitor), which are on Maven's
#     compile/test classpaths
#  3. runs aapt over src/main/res + all AAR res folders -> R.java files (app package + one per
#     library package) in target/generated-sources/r, and the resource apk target/resources.ap_
set -euo pipefail
: "${BASEDIR:?}" "${TARGET:?}" "${APP_PACKAGE:?}"
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

AARS_DIR=$TARGET/aars
GEN=$TARGET/generated-sources/r
ASSETS=$TARGET/assets
rm -rf "$AARS_DIR" "$GEN" "$ASSETS"
mkdir -p "$AARS_DIR" "$GEN" "$ASSETS" "$TARGET/classes" "$TARGET/test-classes"

RES_ARGS=()
EXTRA_PKGS=()

# $1 = ':'-separated list of .aar files, $2 = directory that receives the classes, $3 = main|test
extract() {
  local list=$1 classes=$2 kind=$3 aar name d j pkg
  local IFS=:
  for aar in $list; do
    [ -n "$aar" ] || continue
    name=$(basename "$aar" .aar)
    d=$AARS_DIR/$name
    mkdir -p "$d"
    unzip -qo "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$classes"; fi
    done
    [ "$kind" = main ] || continue
    if [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f -print -quit)" ]; then
      RES_ARGS+=(-S "$d/res")
    fi
    if [ -d "$d/assets" ] && [ -n "$(ls -A "$d/assets")" ]; then
      cp -rn "$d/assets/." "$ASSETS/"
    fi
    # library R class needed if the AAR declares symbols (R.txt) or ships resources
    if [ -s "$d/R.txt" ] || [[ " ${RES_ARGS[*]-} " == *" $d/res "* ]]; then
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
      if [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && [[ " ${EXTRA_PKGS[*]-} " != *" $pkg "* ]]; then
        EXTRA_PKGS+=("$pkg")
      fi
    fi
  done
}

extract "${MAIN_AARS:-}" "$TARGET/classes" main
extract "${TEST_AARS:-}" "$TARGET/test-classes" test

if [ -d "$BASEDIR/src/main/assets" ]; then cp -r "$BASEDIR/src/main/assets/." "$ASSETS/"; fi
ASSET_ARGS=()
if [ -n "$(ls -A "$ASSETS")" ]; then ASSET_ARGS=(-A "$ASSETS"); fi

# packages that the app's files import an R from, beside the libraries' own (EXTRA_R_PACKAGES, ':'-separated)
IFS=: read -r -a more <<< "${EXTRA_R_PACKAGES:-}"
for pkg in "${more[@]}"; do [ -n "$pkg" ] && EXTRA_PKGS+=("$pkg"); done

EXTRA_ARGS=()
if [ ${#EXTRA_PKGS[@]} -gt 0 ]; then
  EXTRA_ARGS=(--extra-packages "$(IFS=:; echo "${EXTRA_PKGS[*]}")")
fi

set -x
"$AAPT" package -f -m --auto-add-overlay --no-crunch \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -S "$BASEDIR/src/main/res" "${RES_ARGS[@]}" \
  "${ASSET_ARGS[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$GEN" "${EXTRA_ARGS[@]}" \
  -F "$TARGET/resources.ap_"
