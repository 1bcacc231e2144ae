#!/usr/bin/env bash
# Compiles the app's res/ together with the res/ of every AAR on the (test) classpath with
# Debian's aapt (v1) against Debian's framework-res.apk (API 29), and writes
#   <build>/generated-sources/aapt/**/R.java  (app package + one per library package)
#   <build>/android/resources.ap_             (resources.arsc + binary manifest + res files;
#                                              Robolectric's android_resource_apk)
# Called by exec-maven-plugin in generate-sources (see pom.xml) with:
#   package manifest app-res build-dir framework-res.apk min-sdk target-sdk classpath [r-packages]
# r-packages: more packages (colon-separated) that need an R class with the app's resources,
# e.g. the namespaces of former Gradle feature modules whose code imports their own R
# An AAR is found as the .aar next to a classpath .jar (tools/android-deps.sh put it there).
set -euo pipefail
pkg=$1 manifest=$2 appres=$3 build=$4 framework=$5 minsdk=$6 targetsdk=$7 classpath=$8
extra_r=${9:-}
tools=$(cd "$(dirname "$0")" && pwd)
MAX_API=29   # the API level of /usr/share/android-framework-res/framework-res.apk
out=$build/android
gen=$build/generated-sources/aapt
mkdir -p "$out/aar" "$gen"

# nothing to do when no input changed since the last run
stamp=$( { echo "$pkg $minsdk $targetsdk $framework $classpath"
           echo "$extra_r"; find "$appres" "$manifest" "$tools" "$(dirname "$appres")/assets" -type f \
             -printf '%p %T@\n' 2>/dev/null | sort || true; } | sha1sum)
if [ -f "$out/resources.ap_" ] && [ -f "$gen/${pkg//.//}/R.java" ] \
   && [ "$(cat "$out/aapt.stamp" 2>/dev/null)" = "$stamp" ]; then
  echo "aapt: up to date"
  exit 0
fi
rm -f "$out/aapt.stamp"

# aapt v1 has no "navigation" resource type (aapt2 added it): compile res/navigation*/ as
# res/xml*/, rewrite @navigation/ references to @xml/, and add an R.navigation class afterwards
nav_names=()
fix_navigation() { # $1 = a res dir we own (a copy)
  local res=$1 d f q
  for d in "$res"/navigation*; do
    [ -d "$d" ] || continue
    q=${d##*/navigation}                      # qualifiers, e.g. "" or "-v21"
    mkdir -p "$res/xml$q"
    for f in "$d"/*; do
      if [ -e "$res/xml$q/${f##*/}" ]; then echo "aapt.sh: $f clashes with xml$q/${f##*/}" >&2; exit 1; fi
      mv "$f" "$res/xml$q/"
      basename "${f%.*}" >> "$res/../navigation-names.txt"
    done
    rmdir "$d"
  done
  { grep -rlZ --include='*.xml' '@navigation/' "$res" || true; } | xargs -0 -r sed -i 's#@navigation/#@xml/#g'
}
add_navigation_class() { # $1 = R.java: R.navigation.<name> = R.xml.<name> for the graphs
  [ ${#nav_names[@]} -gt 0 ] || return 0
  awk -v names="${nav_names[*]}" '
    BEGIN { n = split(names, a, " "); for (i = 1; i <= n; i++) want[a[i]] = 1 }
    { buf[NR] = $0 }
    /public static (final )?class xml \{/ { inxml = 1; next }
    inxml && /^    \}/ { inxml = 0 }
    inxml && /public static final int / {
      name = $0; sub(/.*public static final int /, "", name); sub(/=.*/, "", name)
      if (name in want) nav = nav $0 "\n"
    }
    END {
      last = NR; while (last > 0 && buf[last] !~ /^\}/) last--
      for (i = 1; i < last; i++) print buf[i]
      if (nav != "") { print "    public static class navigation {"; printf "%s", nav; print "    }" }
      for (i = last; i <= NR; i++) print buf[i]
    }' "$1" > "$1.tmp" && mv "$1.tmp" "$1"
}

rm -rf "$out/app-res" "$out/navigation-names.txt"
cp -r "$appres" "$out/app-res"
perl "$tools/fix-aar-res.pl" "$out/app-res"
fix_navigation "$out/app-res"
[ -f "$out/navigation-names.txt" ] && mapfile -t -O ${#nav_names[@]} nav_names < "$out/navigation-names.txt"
res_args=(-S "$out/app-res")
pkgs=()
IFS=: read -r -a entries <<< "$classpath"
for jar in "${entries[@]}"; do
  aar=${jar%.jar}.aar
  [ -f "$aar" ] || continue
  dir=$out/aar/$(basename "$(dirname "$(dirname "$aar")")")-$(basename "${aar%.aar}")
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ] || [ "$tools/fix-aar-res.pl" -nt "$dir/.done" ] \
     || [ "$0" -nt "$dir/.done" ]; then
    rm -rf "$dir"
    mkdir -p "$dir"
    unzip -q -o "$aar" 'res/*' AndroidManifest.xml R.txt -d "$dir" 2>/dev/null || true
    if [ -d "$dir/res" ]; then
      for d in "$dir"/res/*; do
        # drop folders whose API qualifier (-vNN, always last) is above the framework's API:
        # their values reference android: attributes aapt cannot find (values-v31 etc.)
        if [[ $(basename "$d") =~ -v([0-9]+)$ ]] && (( BASH_REMATCH[1] > MAX_API )); then
          rm -rf "$d"
        fi
      done
      perl "$tools/fix-aar-res.pl" "$dir/res"
      fix_navigation "$dir/res"
    fi
    touch "$dir/.done"
  fi
  [ -d "$dir/res" ] || continue
  [ -f "$dir/navigation-names.txt" ] && mapfile -t -O ${#nav_names[@]} nav_names < "$dir/navigation-names.txt"
  res_args+=(-S "$dir/res")
  # an R class is needed for every library package whose R.txt lists resources
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

# framework attributes newer than framework-res.apk's API 29 (tools/framework-extra)
aapt package -f -x -M "$tools/framework-extra/AndroidManifest.xml" -S "$tools/framework-extra/res" \
  -F "$out/framework-extra.apk"

# the app's assets/ (src/main/assets next to res/) go into the same package
assets_args=()
[ -d "$(dirname "$appres")/assets" ] && assets_args=(-A "$(dirname "$appres")/assets")

rm -rf "$gen"
mkdir -p "$gen"
status=0
aapt package -f -m --auto-add-overlay --no-version-vectors \
  --min-sdk-version "$minsdk" --target-sdk-version "$targetsdk" \
  -M "$manifest" -I "$framework" -I "$out/framework-extra.apk" "${res_args[@]}" "${assets_args[@]}" \
  -J "$gen" -F "$out/resources.ap_" > "$out/aapt.log" 2>&1 || status=$?
# (two -I packages with id 0x01 make aapt warn about entry counts: harmless)
grep -vE 'is beyond type entryCount|entry count inconsistent' "$out/aapt.log" >&2 || true
[ "$status" = 0 ] || exit "$status"

# R.java of the app: drop the javadoc (90% of its size), make the nested classes extendable,
# add R.navigation; then one small R per library package whose nested classes extend the app's
# (static fields are inherited, so androidx.core.R.attr.lStar resolves to the app's value)
appr=$gen/${pkg//.//}/R.java
sed -i -e '/^ *\/\*\*/,/\*\//d' -e 's/public static final class /public static class /' "$appr"
add_navigation_class "$appr"
classes=$(sed -n 's/^    public static class \([a-zA-Z_]*\) {.*/\1/p' "$appr")
n=0
for p in $( { printf '%s\n' "${pkgs[@]}"; tr ':' '\n' <<< "$extra_r"; } | grep -v '^$' | grep -vx "$pkg" | sort -u); do
  mkdir -p "$gen/${p//.//}"
  {
    echo "package $p;"
    echo "public final class R {"
    for c in $classes; do echo "    public static final class $c extends $pkg.R.$c {}"; done
    echo "}"
  } > "$gen/${p//.//}/R.java"
  n=$((n + 1))
done
echo "aapt: $(( ${#res_args[@]} / 2 )) res dirs -> $out/resources.ap_, R.java for $pkg + $n library packages"
echo "$stamp" > "$out/aapt.stamp"
