#!/usr/bin/env bash
# Interactive Robolectric session (stubs/phone/code/clkj/com/mlxytakeout/sim/Phone.java: the phone's stand-in) in a plain JVM,
# commands on stdin (README: Start the app): screen | tap [n] <text> | click <id> [n] | page <id> <n> | item <id> <n> | rate <id> <1-5> | type <id> <text> | enter <id> | back | grant | deny | shot [file.png] | quit
# Needs `mvn -q test-compile` first (compiles, filters test_config.properties, writes target/test.classpath).
# Extra JVM flags via PHONE_OPTS, e.g. PHONE_OPTS=-Dphone.qualifiers=w360dp-h640dp-xxhdpi (1080x1920 px);
# the screen is the tests' one (src/test/resources/robolectric.properties, w360dp-h1600dp) unless they say otherwise.
set -euo pipefail
cd "$(dirname "$0")/.."
[ -s target/test.classpath ] && [ -d target/test-classes ] || { echo "run 'mvn -q test-compile' first" >&2; exit 2; }
# same flags as surefire's argLine; -XX:TieredStopAtLevel=1 (C1 only) cuts start-up by ~30% here
exec java -XX:TieredStopAtLevel=1 \
  -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED \
  -Djdk.net.hosts.file="$PWD/stubs/hosts" \
  ${PHONE_OPTS:-} \
  -cp "target/test-classes:target/classes:$(cat target/test.classpath)" \
  code.clkj.com.mlxytakeout.sim.PhoneMain "$@"
